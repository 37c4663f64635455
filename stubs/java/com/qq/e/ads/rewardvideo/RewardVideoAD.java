/*
 * Stand-in for GDT's RewardVideoAD: loads on the main thread; showing "plays" it once over the activity.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdStandIn;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded, shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** onADLoad then onVideoCached, or onError. */
    public void loadAD() {
        AdStandIn.post(() -> {
            AdError error = AdStandIn.check(posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        }, 0);
    }

    /** onADShow, onADExpose, onVideoComplete, onReward, onADClose in turn; unloaded or shown before: onError(NOT_LOADED). */
    public void showAD() {
        if (!loaded || shown) {
            AdStandIn.post(() -> listener.onError(new AdError(AdError.NOT_LOADED, "ad not loaded or already shown")), 0);
            return;
        }
        shown = true;
        // No video plays in this stub: every step is posted at once, whereas the real SDK reports
        // completion and the reward only after the video has run.
        AdStandIn.play(context, listener::onADShow, listener::onADExpose, listener::onVideoComplete,
                listener::onReward, listener::onADClose);
    }
}
