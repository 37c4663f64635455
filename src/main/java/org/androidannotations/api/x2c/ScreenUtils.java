/*
 * Measures the display through WindowManager or the app's resources and returns width then height
 * in pixels.
 */
package org.androidannotations.api.x2c;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size in pixels, for DensityConfig.
 */
public final class ScreenUtils {

    /**
     * Returns {width, height}: the whole display when includeSystemBars is true, otherwise the
     * area left to the app by the system bars.
     */
    public static int[] getScreenSize(Context context, boolean includeSystemBars) {
        // This object is filled only on the full-display path; the other branch replaces it with
        // the resources' metrics.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (includeSystemBars) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
