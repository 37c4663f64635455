// Stand-in for Luban (image compression): files up to the ignore size are handed back as they are,
// larger ones are decoded and re-encoded as JPEG into the target dir, on a background thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    final Context context;
    final List<String> paths = new ArrayList<>();
    int ignoreKb = 100;
    String targetDir;
    OnCompressListener listener;

    Luban(Context context) {
        this.context = context;
    }

    public static Luban c(Context context) {
        return new Luban(context);
    }

    public Luban a(String path) {
        paths.add(path);
        return this;
    }

    public Luban a(int ignoreKb) {
        this.ignoreKb = ignoreKb;
        return this;
    }

    public Luban b(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban a(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void b() {
        final Handler main = new Handler(Looper.getMainLooper());
        for (final String path : paths) {
            main.post(listener::onStart);
            // Each path gets its own thread here, so results may arrive in any order, while the
            // real Luban runs them one by one on a serial executor.
            new Thread(() -> {
                try {
                    File result = compress(new File(path));
                    main.post(() -> listener.a(result));
                } catch (IOException e) {
                    main.post(() -> listener.onError(e));
                }
            }).start();
        }
    }

    File compress(File source) throws IOException {
        if (!source.isFile()) throw new IOException("no file: " + source);
        if (source.length() <= ignoreKb * 1024L) return source;
        // This decodes at full size with no scaling, while the real Luban first picks a sample
        // size to shrink large images.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) throw new IOException("not an image: " + source);
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        }
        bitmap.recycle();
        return out;
    }
}
