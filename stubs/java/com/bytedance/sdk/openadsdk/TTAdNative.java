/*
 * Stand-in for Pangle's TTAdNative: "loads" ads on the main thread, each shown as a placeholder view.
 * Errors: ERROR_NOT_INIT (TTAdSdk not initialised), ERROR_NO_CODE_ID (empty code id),
 * ERROR_DESTROYED (render of a destroyed express ad).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final int ERROR_NOT_INIT = 4000;
    public static final int ERROR_NO_CODE_ID = 4001;
    public static final int ERROR_DESTROYED = 4002;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends ErrorListener {
        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    private void load(AdSlot slot, ErrorListener listener, Runnable onLoad) {
        StandIn.post(() -> {
            if (!TTAdSdk.isInitSuccess()) listener.onError(ERROR_NOT_INIT, "SDK not initialised");
            else if (TextUtils.isEmpty(slot.getCodeId())) listener.onError(ERROR_NO_CODE_ID, "empty code id");
            else onLoad.run();
        }, 0);
    }

    /** A timeout <= 0 leaves no time to load: onTimeout. Otherwise the splash starts after onSplashAdLoad. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        load(slot, listener, () -> {
            // Only a timeout of zero or below matters here, and any positive value loads at once;
            // the real SDK waits up to that many milliseconds for the ad.
            if (timeout <= 0) {
                listener.onTimeout();
                return;
            }
            TTSplashAd ad = new TTSplashAd(StandIn.placeholder(context, 0, 0));
            listener.onSplashAdLoad(ad);
            ad.start();
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    /** Hands over the slot's ad count (at least one) of express ads. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            // Cached follows load at once here; the real SDK reports it only after the video has
            // been downloaded.
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }
}
