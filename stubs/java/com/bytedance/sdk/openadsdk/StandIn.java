/*
 * Part of the Pangle ad SDK stand-in: main-thread posting, the placeholder ad view and video "play".
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class StandIn {

    static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** A solid coloured "AD" view, w x h px; a size <= 0 fills the parent. */
    static TextView placeholder(Context c, int w, int h) {
        TextView v = new TextView(c);
        v.setText("AD");
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(0xFFE0E0E0);
        v.setLayoutParams(new ViewGroup.LayoutParams(w > 0 ? w : -1, h > 0 ? h : -1));
        return v;
    }

    static int dp(Context c, float dp) {
        return Math.round(dp * c.getResources().getDisplayMetrics().density);
    }

    static void remove(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    /** Covers the activity (if any) with a placeholder while the steps run in order on the main thread. */
    static void play(Activity a, Runnable... steps) {
        View cover = a != null ? placeholder(a, 0, 0) : null;
        if (cover != null) a.addContentView(cover, cover.getLayoutParams());
        for (int i = 0; i < steps.length; i++) {
            if (i == steps.length - 1) post(() -> remove(cover), 0);
            post(steps[i], 0);
        }
    }
}
