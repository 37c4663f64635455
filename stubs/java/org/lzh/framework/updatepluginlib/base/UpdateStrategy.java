// Stand-in for the update plugin's strategy: a(update) shows the update dialog, a() installs
// right after the download, b() shows the download progress dialog.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateStrategy {
    public abstract boolean a(Update update);

    public abstract boolean a();

    public abstract boolean b();
}
