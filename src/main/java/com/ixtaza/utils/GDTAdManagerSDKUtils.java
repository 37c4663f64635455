/*
 * Loads and shows ads from the com.qq.e SDK for a React Native app, building every ad against the
 * activity held by ContextBean. Splash and banner ads report back by sending "onResolve" or
 * "onReject" events through RCTEventEmitter, keyed on the container's view id. The reward video
 * instead settles the Promise it is given. Native and banner sizes arrive as "width_height"
 * strings. Only the most recent reward video is kept, in a static field.
 */
package com.ixtaza.utils;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.ixtaza.ContextBean;

public class GDTAdManagerSDKUtils {

    /**
     * Replaced on every loadRewardVideo call, and each onADLoad callback shows whatever this field
     * holds at the moment it fires.
     */
    public static RewardVideoAD rewardVideoAd;

    public static RewardVideoAD getRewardVideoAd() {
        return rewardVideoAd;
    }

    public static void loadNativeExpress(ReactContext reactContext, ViewGroup viewGroup, String posid, String size) {
        // An empty or null size falls back to 330 by 120.
        if (TextUtils.isEmpty(size)) {
            size = "330_120";
        }
        // "330_120" splits into ["330", "120"], and a value that is not two underscore-separated
        // integers makes parseInt throw or sizeArray[1] go out of bounds.
        String[] sizeArray = size.split("_");

        NativeExpressAD2 adManager = new NativeExpressAD2(ContextBean.getInstance().getActivity(), posid, new GDTNativeExpressLoadListener(viewGroup, reactContext));
        adManager.setAdSize(Integer.parseInt(sizeArray[0]), Integer.parseInt(sizeArray[1]));
        // Storing the manager as the container's tag keeps a reference to it for as long as the
        // view holds the tag.
        viewGroup.setTag(adManager);
        adManager.loadAd(2);
    }

    public static void showSplashAd(ReactContext reactContext, ViewGroup viewGroup, String codeId) {
        // Only dismissal and failure reach JavaScript, and the other splash callbacks do nothing.
        SplashAD splashAD = new SplashAD(ContextBean.getInstance().getActivity(), codeId, new SplashADListener() {
            @Override
            public void onADPresent() {

            }

            @Override
            public void onADDismissed() {
                WritableMap ret = Arguments.createMap();
                // Dismissal sends "onResolve" with an empty map to the container's view id.
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(viewGroup.getId(), "onResolve", ret);
            }

            @Override
            public void onNoAD(AdError adError) {
                WritableMap ret = Arguments.createMap();
                // Here the error code is sent as an int, while the banner's onNoAD sends it as a
                // string.
                ret.putInt("code", adError.getErrorCode());
                ret.putString("msg", adError.getErrorMsg());
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(viewGroup.getId(), "onReject", ret);
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long expireTimestamp) {

            }
        });

        splashAD.showAd(viewGroup);
    }

    public static void loadRewardVideo(String posid, Promise promise) {
        // The listener shows the ad as soon as it loads and settles the promise exactly once,
        // either on close or on error.
        rewardVideoAd = new RewardVideoAD(ContextBean.getInstance().getActivity(), posid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                getRewardVideoAd().showAD();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward() {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                // Resolves with an empty string only when the ad closes, and because onReward is
                // empty, JavaScript gets no separate reward signal.
                promise.resolve("");
            }

            @Override
            public void onError(AdError adError) {
                // The numeric error code is turned into a string to serve as the reject code.
                promise.reject("" + adError.getErrorCode(), adError.getErrorMsg());
            }
        });

        rewardVideoAd.loadAD();// 请求广告
    }

    public static void showBannerAd(ReactContext reactContext, ViewGroup viewGroup, String posId, String size) {
        if (TextUtils.isEmpty(size)) {
            size = "330_120";
        }
        String[] sizeArray = size.split("_");

        Point point = new Point();
        ContextBean.getInstance().getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // Height keeps the requested aspect ratio at full screen width. On a 1080-pixel-wide
        // screen with "330_120", height is round(1080 / 330 × 120) = round(392.7) = 393.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(point.x, Math.round((float) point.x / Integer.valueOf(sizeArray[0]) * Integer.valueOf(sizeArray[1])));

        // A banner already in slot 0 is destroyed and all children are removed, so repeated calls
        // do not stack banners. Nothing is removed when the first child is not a
        // UnifiedBannerView.
        if (viewGroup.getChildCount() > 0) {
            View v = viewGroup.getChildAt(0);
            if (v instanceof UnifiedBannerView) {
                ((UnifiedBannerView) v).destroy();
                viewGroup.removeAllViews();
            }
        }

        UnifiedBannerView bv = new UnifiedBannerView(ContextBean.getInstance().getActivity(), posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                WritableMap ret = Arguments.createMap();
                // The code goes out as a string here, unlike the splash failure event.
                ret.putString("code", "" + adError.getErrorCode());
                ret.putString("msg", adError.getErrorMsg());
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(viewGroup.getId(), "onReject", ret);
            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                // Closing the banner is reported as "onReject" with code -1002, the same event
                // that closing its overlay sends.
                WritableMap ret = Arguments.createMap();
                ret.putInt("code", -1002);
                ret.putString("msg", "关闭广告");
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(viewGroup.getId(), "onReject", ret);
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {
                WritableMap ret = Arguments.createMap();
                ret.putInt("code", -1002);
                ret.putString("msg", "关闭广告");
                reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(viewGroup.getId(), "onReject", ret);
            }
        });

        // 先将广告 View 添加到容器，再请求广告
        viewGroup.addView(bv, params);

        bv.loadAD();
    }
}
