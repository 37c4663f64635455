// Stand-in for the update plugin's dialog helper: shows a dialog only while its activity lives,
// dismisses without failing on a window that is gone.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

public class SafeDialogHandle {
    public static void a(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) return;
        Context c = dialog.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof Activity && !((Activity) c).isFinishing() && !((Activity) c).isDestroyed()) dialog.show();
    }

    public static void b(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            Log.w("UpdatePlugin", "dismiss failed", e);
        }
    }
}
