/*
 * Stand-in for Pangle's TTSplashAd: a placeholder view that ends itself (onAdTimeOver) after COUNTDOWN_MS.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    public static final long COUNTDOWN_MS = 5000;
    /** Interaction type reported with show and click (a landing page). */
    public static final int INTERACTION_TYPE = 3;

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE);
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports show, then the end after the countdown; only while the view is still in a parent. */
    void start() {
        StandIn.post(() -> {
            if (listener != null && view.getParent() != null) listener.onAdShow(view, INTERACTION_TYPE);
        }, 0);
        // The placeholder has no skip button, so onAdSkip never fires and the splash always ends
        // through onAdTimeOver.
        StandIn.post(() -> {
            if (listener != null && view.getParent() != null) listener.onAdTimeOver();
        }, COUNTDOWN_MS);
    }
}
