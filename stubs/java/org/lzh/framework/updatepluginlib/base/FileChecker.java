// Stand-in for the update plugin's APK checker: a is the update, b the APK file; b() says whether
// the file already there is valid (no download then), c() throws when the downloaded file is wrong.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class FileChecker {
    public Update a;
    public File b;

    public abstract boolean b() throws Exception;

    public abstract void c() throws Exception;
}
