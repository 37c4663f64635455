/*
 * Stand-in for Pangle's TTRewardVideoAd: showing "plays" it once over the activity and grants the slot's reward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** onAdShow, onVideoComplete, onRewardVerify, onAdClose in turn; showing again reports onVideoError. */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        if (shown) {
            StandIn.post(l::onVideoError, 0);
            return;
        }
        shown = true;
        // The reward is always reported as verified, with the slot's amount and name and no server
        // check.
        StandIn.play(activity, l::onAdShow, l::onVideoComplete,
                () -> l.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName()), l::onAdClose);
    }

    public boolean isShown() {
        return shown;
    }
}
