/*
 * Stand-in for Pangle's TTFullScreenVideoAd: showing "plays" it once over the activity.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** onAdShow, onVideoComplete, onAdClose in turn; an ad plays only once. */
    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null || shown) return;
        shown = true;
        // Nothing plays: the three callbacks run back to back on the main thread, and skip and
        // bar-click callbacks never fire.
        StandIn.play(activity, l::onAdShow, l::onVideoComplete, l::onAdClose);
    }

    public boolean isShown() {
        return shown;
    }
}
