/*
 * Part of the GDT ad SDK stand-in (no real counterpart): load checks, main-thread posting,
 * the placeholder ad view and video "play", shared by the ad types.
 */
package com.qq.e.comm.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTADManager;

public final class AdStandIn {

    /** The error a load with this position id meets, or null. */
    public static AdError check(String posId) {
        if (!GDTADManager.getInstance().isInitialized()) return new AdError(AdError.NOT_INIT, "SDK not initialised");
        if (TextUtils.isEmpty(posId)) return new AdError(AdError.NO_POS_ID, "empty position id");
        return null;
    }

    public static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** A solid coloured "AD" view, w x h dp; a size <= 0 fills the parent. */
    public static TextView placeholder(Context c, int w, int h) {
        float density = c.getResources().getDisplayMetrics().density;
        TextView v = new TextView(c);
        v.setText("AD");
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(0xFFE0E0E0);
        v.setLayoutParams(new ViewGroup.LayoutParams(w > 0 ? Math.round(w * density) : -1, h > 0 ? Math.round(h * density) : -1));
        return v;
    }

    public static void remove(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    /** Covers the activity (if the context is one) with a placeholder while the steps run in order on the main thread. */
    public static void play(Context c, Runnable... steps) {
        View cover = c instanceof Activity ? placeholder(c, 0, 0) : null;
        if (cover != null) ((Activity) c).addContentView(cover, cover.getLayoutParams());
        for (int i = 0; i < steps.length; i++) {
            if (i == steps.length - 1) post(() -> remove(cover), 0);
            post(steps[i], 0);
        }
    }
}
