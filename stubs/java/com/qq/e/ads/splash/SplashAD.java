/*
 * Stand-in for GDT's SplashAD: showAd puts a placeholder in the container, ticks each second and
 * dismisses itself (onADDismissed) after COUNTDOWN_MS.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdStandIn;

public class SplashAD {
    public static final long COUNTDOWN_MS = 5000;

    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** On the main thread: onADLoaded, onADPresent, onADExposure, onADTick, onADDismissed (the last two only while shown); or onNoAD. */
    public void showAd(ViewGroup container) {
        AdStandIn.post(() -> {
            AdError error = AdStandIn.check(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + COUNTDOWN_MS);
            View ad = AdStandIn.placeholder(activity, 0, 0);
            ad.setOnClickListener(v -> listener.onADClicked());
            container.addView(ad);
            listener.onADPresent();
            listener.onADExposure();
            for (long t = 0; t < COUNTDOWN_MS; t += 1000) {
                long left = COUNTDOWN_MS - t;
                AdStandIn.post(() -> {
                    if (ad.getParent() != null) listener.onADTick(left);
                }, t);
            }
            AdStandIn.post(() -> {
                if (ad.getParent() != null) listener.onADDismissed();
            }, COUNTDOWN_MS);
        }, 0);
    }
}
