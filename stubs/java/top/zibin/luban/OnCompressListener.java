// Stand-in for Luban's compression callback: start, success with the result file, error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void a(File file);

    void onError(Throwable e);
}
