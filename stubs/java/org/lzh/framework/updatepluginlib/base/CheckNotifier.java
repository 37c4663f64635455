// Stand-in for the update plugin's prompt: a(activity) builds the dialog for update b; the dialog
// answers with a() (download), b() (cancel) or c() (ignore this version).
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

public abstract class CheckNotifier {
    /** The plugin's own prefs: versionName -> true for versions the user chose to ignore. */
    public static final String IGNORED_PREFS = "update_plugin_ignored";

    public Update b;
    /** Set by UpdateBuilder before a(activity); cleared when the flow ends. */
    public UpdateBuilder builder;

    public abstract Dialog a(Activity activity);

    public void a() {
        builder.download(b);
    }

    public void b() {
        Log.i("UpdatePlugin", "update cancelled: " + b.getVersionName());
        builder = null;
    }

    public void c() {
        ActivityManager.b().c().getSharedPreferences(IGNORED_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(b.getVersionName(), true).apply();
        Log.i("UpdatePlugin", "update ignored: " + b.getVersionName());
        builder = null;
    }
}
