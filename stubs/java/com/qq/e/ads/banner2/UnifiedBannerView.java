/*
 * Stand-in for GDT's UnifiedBannerView: loadAD fills the banner with a placeholder view.
 * A click reports onADClicked; a long click closes it (onADClosed).
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdStandIn;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** On the main thread: onADReceive then onADExposure, or onNoAD. A destroyed banner loads nothing. */
    public void loadAD() {
        AdStandIn.post(() -> {
            if (destroyed) return;
            AdError error = AdStandIn.check(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            removeAllViews();
            // No network request is made here; the local checks and a grey placeholder take the
            // place of the ad the real SDK fetches from its server.
            View ad = AdStandIn.placeholder(getContext(), 0, 0);
            ad.setOnClickListener(v -> listener.onADClicked());
            ad.setOnLongClickListener(v -> {
                removeAllViews();
                listener.onADClosed();
                return true;
            });
            addView(ad);
            listener.onADReceive();
            listener.onADExposure();
        }, 0);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        AdStandIn.remove(this);
    }
}
