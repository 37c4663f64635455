/*
 * Stand-in for Pangle's TTNativeExpressAd: render() builds a placeholder view of the slot's size.
 * A click reports onAdClicked; a long click opens the dislike choice set by setDislikeCallback.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    static final String[] DISLIKE_REASONS = {"Not interested", "Seen too often", "Poor quality"};

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private int slideIntervalTime;
    private View view;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    public void setSlideIntervalTime(int ms) {
        slideIntervalTime = ms;
    }

    /** Size: the express size (dp), else the image size (px). A destroyed ad reports ERROR_DESTROYED. */
    public void render() {
        if (listener == null) return;
        if (destroyed) {
            listener.onRenderFail(view, "ad destroyed", TTAdNative.ERROR_DESTROYED);
            return;
        }
        float w = slot.getExpressViewAcceptedWidth(), h = slot.getExpressViewAcceptedHeight();
        if (view == null) {
            view = StandIn.placeholder(context, w > 0 ? StandIn.dp(context, w) : slot.getImgAcceptedWidth(),
                    h > 0 ? StandIn.dp(context, h) : slot.getImgAcceptedHeight());
            view.setOnClickListener(v -> listener.onAdClicked(v, TTSplashAd.INTERACTION_TYPE));
            view.setOnLongClickListener(v -> showDislike());
        }
        // Both callbacks run synchronously inside render() with the slot's express size, even when
        // that is zero; the real SDK renders asynchronously.
        listener.onRenderSuccess(view, w, h);
        listener.onAdShow(view, TTSplashAd.INTERACTION_TYPE);
    }

    private boolean showDislike() {
        if (dislikeActivity == null || dislikeCallback == null) return false;
        new AlertDialog.Builder(dislikeActivity)
                .setItems(DISLIKE_REASONS, (d, i) -> dislikeCallback.onSelected(i, DISLIKE_REASONS[i]))
                .setOnCancelListener(d -> dislikeCallback.onCancel())
                .show();
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        StandIn.remove(view);
    }
}
