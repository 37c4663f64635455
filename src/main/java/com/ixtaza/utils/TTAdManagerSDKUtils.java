/*
 * Bridges a React Native app to the TTAdSdk ad SDK: it initializes the SDK once, loads splash,
 * banner, feed-style express, reward video and full-screen video ads, and reports the results back
 * to JavaScript. The splash, banner and express ads put their rendered view into a ViewGroup the
 * caller supplies. They send onResolve or onReject events addressed to that view's id through
 * RCTEventEmitter. The two video ads settle a Promise instead and are shown on the UI thread once
 * loaded. initSdk must run before any show method, because each one calls getAdManager, which
 * throws while sdkInitialized is false.
 */
package com.ixtaza.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.ixtaza.ContextBean;

import java.util.List;

public class TTAdManagerSDKUtils {

    /**
     * Process-wide flag, set only by initSdkOnce after TTAdSdk.init returns and never reset.
     * getAdManager checks it before handing out the manager.
     */
    public static boolean sdkInitialized = false;

    /**
     * The banner and express loaders call this before render(). It delegates to
     * setExpressAdListener, which also installs the dislike callback, so one call sets up both.
     */
    public static void bindAdEvents(final ReactContext reactContext, final ViewGroup viewGroup, TTNativeExpressAd ad) {
        setExpressAdListener(reactContext, viewGroup, ad);
    }

    /**
     * 初始化穿山甲
     *
     * @param context  全局上下文
     * @param appId    穿山甲appId
     * @param appName  穿山甲appName
     */
    public static void initSdk(Context context, String appId, String appName) {
        // Delegates to initSdkOnce, so calls after the first successful one do nothing, even with
        // a different appId.
        initSdkOnce(context, appId, appName);
    }

    public static void setDislikeCallback(ReactContext reactContext, ViewGroup viewGroup,
                                          TTNativeExpressAd ttNativeExpressAd) {
        // The dislike dialog is bound to the activity held by ContextBean, so that activity must
        // be set before this runs. When the user picks an option, the container's JS view gets
        // onReject with code -1002 and the selected id as msg. Cancel and refuse send nothing.
        ttNativeExpressAd.setDislikeCallback(ContextBean.getInstance().getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String id) {
                WritableMap event = Arguments.createMap();
                event.putInt("code", -1002);
                event.putString("msg", id);
                reactContext.getJSModule(RCTEventEmitter.class)
                        .receiveEvent(viewGroup.getId(), "onReject", event);
            }

            @Override
            public void onCancel() {
                // 用户取消了dislike
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    /**
     * Every ad request goes through here. While initSdkOnce has not completed, it throws a
     * RuntimeException instead of returning the manager.
     */
    public static TTAdManager getAdManager() {
        if (!sdkInitialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void setExpressAdListener(final ReactContext reactContext, final ViewGroup viewGroup, TTNativeExpressAd ad) {
        // Render callbacks arrive only after ad.render(), which the loaders call after binding
        // this listener. Clicks and shows are ignored.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                WritableMap event = Arguments.createMap();
                // Render failures send the SDK's code as an int, unlike banner and express load
                // errors, which send it as a string.
                event.putInt("code", code);
                event.putString("msg", msg);
                reactContext.getJSModule(RCTEventEmitter.class)
                        .receiveEvent(viewGroup.getId(), "onReject", event);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clears whatever the container held, such as a previous ad, so only the rendered
                // view remains, then makes the container visible.
                viewGroup.removeAllViews();
                viewGroup.addView(view);
                viewGroup.setVisibility(View.VISIBLE);
            }
        });
        setDislikeCallback(reactContext, viewGroup, ad);
    }

    /**
     * 初始化穿山甲SDK
     */
    public static void initSdkOnce(Context context, String appId, String appName) {
        // The flag is set only after init returns, so if init throws it stays false and a later
        // call tries again.
        if (!sdkInitialized) {
            TTAdSdk.init(context, buildAdConfig(appId, appName));
            sdkInitialized = true;
        }
    }

    /**
     * 初始化配置
     *
     * @param appId   穿山甲appId
     * @param appName 穿山甲appName
     * @return 配置
     */
    public static TTAdConfig buildAdConfig(String appId, String appName) {
        // Builds the config passed to TTAdSdk.init from the caller's appId and appName. Every
        // other option is fixed here, so changing one affects all ad types.
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false) //不使用TextureView控件播放视频
                .appName(appName)
                .titleBarTheme(1) //标题栏主题
                .allowShowNotify(true) //允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //锁屏场景支持展示广告落地页
                .debug(false) //关闭调试模式
                .directDownloadNetworkType(4, 5)//允许直接下载的网络状态集合
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build();
    }

    /**
     * 开屏广告
     *
     * @param reactContext 上下文
     * @param viewGroup    容器
     * @param codeId       广告代码位ID
     * @param timeout      超时时间
     */
    public static void showSplashAd(final ReactContext reactContext,
                                    final ViewGroup viewGroup,
                                    String codeId,
                                    int timeout) {
        // The splash slot asks for 1080x1920 images and allows deep links; no express view size is
        // set.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // If the SDK is not initialized, both manager calls throw a RuntimeException before any
        // listener exists, so the caller gets an exception rather than an onReject event.
        TTAdNative ttAdNative = getAdManager().createAdNative(ContextBean.getInstance().getActivity());
        getAdManager().requestPermissionIfNecessary(ContextBean.getInstance().getActivity());
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String msg) {
                WritableMap event = Arguments.createMap();
                event.putInt("code", code);
                event.putString("msg", msg);
                // Load errors reach JS as onReject on the container's view id, carrying the SDK's
                // int code and message.
                reactContext.getJSModule(RCTEventEmitter.class)
                        .receiveEvent(viewGroup.getId(), "onReject", event);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad returns without placing a view or sending any event, so JS receives no
                // result at all.
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                // Removing the old children first leaves only this splash view in the container.
                viewGroup.removeAllViews();
                //把SplashView添加到ViewGroup中
                viewGroup.addView(view);
                viewGroup.setVisibility(View.VISIBLE);
                //设置广告互动监听回调
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        WritableMap event = Arguments.createMap();
                        reactContext.getJSModule(RCTEventEmitter.class)
                                .receiveEvent(viewGroup.getId(), "onResolve", event);
                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onAdSkip() {
                        WritableMap event = Arguments.createMap();
                        // A skip and a load timeout both use code -1001 and differ only in msg, so
                        // JS must read msg to tell them apart.
                        event.putInt("code", -1001);
                        event.putString("msg", "跳过");
                        reactContext.getJSModule(RCTEventEmitter.class)
                                .receiveEvent(viewGroup.getId(), "onReject", event);
                    }

                    @Override
                    public void onAdTimeOver() {
                        WritableMap event = Arguments.createMap();
                        reactContext.getJSModule(RCTEventEmitter.class)
                                .receiveEvent(viewGroup.getId(), "onResolve", event);
                    }
                });
            }

            // Fired when loading runs past the timeout passed as the last argument of
            // loadSplashAd, and reported as onReject with code -1001.
            @Override
            public void onTimeout() {
                WritableMap event = Arguments.createMap();
                event.putInt("code", -1001);
                event.putString("msg", "加载超时");
                reactContext.getJSModule(RCTEventEmitter.class)
                        .receiveEvent(viewGroup.getId(), "onReject", event);
            }
        }, timeout);
    }

    /**
     * 横幅广告
     *
     * @param reactContext   上下文
     * @param viewGroup      容器
     * @param codeId         广告代码位ID
     * @param reloadInternal 轮播间隔
     * @param viewSize       模板渲染的大小
     * @param count          广告数量
     */
    public static void showBannerAd(final ReactContext reactContext,
                                    final ViewGroup viewGroup,
                                    String codeId,
                                    int reloadInternal,
                                    String viewSize,
                                    int count) {
        // An empty or null viewSize falls back to 330_120. The string is width and height joined
        // by an underscore: 330_120 splits into [330, 120], giving a 330x120 image size and a
        // 330.0x120.0 express size. A value without an underscore throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException,
        // before any request is made.
        if (TextUtils.isEmpty(viewSize)) {
            viewSize = "330_120";
        }
        String[] viewSizes = viewSize.split("_");
        // count sets how many ads are requested, but only the first one returned is used below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setImageAcceptedSize(Integer.parseInt(viewSizes[0]), Integer.parseInt(viewSizes[1]))
                .setExpressViewAcceptedSize(Float.parseFloat(viewSizes[0]), Float.parseFloat(viewSizes[1]))
                .build();
        TTAdNative ttAdNative = getAdManager().createAdNative(ContextBean.getInstance().getActivity());
        getAdManager().requestPermissionIfNecessary(ContextBean.getInstance().getActivity());
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                WritableMap event = Arguments.createMap();
                // Load errors send the code as a string built from the int, unlike the splash and
                // render failures, which send an int.
                event.putString("code", "" + code);
                event.putString("msg", msg);
                reactContext.getJSModule(RCTEventEmitter.class)
                        .receiveEvent(viewGroup.getId(), "onReject", event);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // No ads means no event, so JS gets neither onResolve nor onReject.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                TTNativeExpressAd ad = ads.get(0);
                // Attaching the ad as the container's tag keeps it reachable from the view after
                // this listener returns.
                viewGroup.setTag(ad);
                // Listeners are bound before render() so that onRenderSuccess, which inserts the
                // view, and onRenderFail, which sends onReject, reach the handlers set in
                // setExpressAdListener.
                bindAdEvents(reactContext, viewGroup, ad);
                // reloadInternal is passed to the SDK unchanged as the slide interval.
                ad.setSlideIntervalTime(reloadInternal);
                ad.render();
            }
        });
    }

    /**
     * 信息流广告
     *
     * @param reactContext 上下文
     * @param viewGroup    容器
     * @param codeId       广告代码位ID
     * @param viewSize     模板渲染的大小
     */
    public static void showNativeExpressAd(final ReactContext reactContext,
                                           final ViewGroup viewGroup,
                                           String codeId,
                                           String viewSize) {

        // Uses the same viewSize format as the banner but defaults to 600_100, which yields a
        // 600.0x100.0 express size. Only the express size is set here, and exactly one ad is
        // requested.
        if (TextUtils.isEmpty(viewSize)) {
            viewSize = "600_100";
        }
        String[] viewSizes = viewSize.split("_");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(Float.parseFloat(viewSizes[0]), Float.parseFloat(viewSizes[1]))
                .build();
        TTAdNative ttAdNative = getAdManager().createAdNative(ContextBean.getInstance().getActivity());
        getAdManager().requestPermissionIfNecessary(ContextBean.getInstance().getActivity());
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                WritableMap event = Arguments.createMap();
                event.putString("code", "" + code);
                event.putString("msg", msg);
                reactContext.getJSModule(RCTEventEmitter.class)
                        .receiveEvent(viewGroup.getId(), "onReject", event);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // As with the banner, an empty or null list returns without sending any event.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                viewGroup.setTag(ad);
                bindAdEvents(reactContext, viewGroup, ad);
                // Unlike the banner, no slide interval is set before render().
                ad.render();
            }
        });
    }

    /**
     * 激励视频广告
     *
     * @param codeId     广告代码位ID
     * @param rewardName 给用户的奖励描述
     * @param amount     奖励的个数
     * @param userId     用户id
     */
    public static void showRewardVideoAd(String codeId,
                                         String rewardName,
                                         int amount,
                                         String userId,
                                         Promise promise) {
        // Requests two ads with a fixed 500x500 express size and a 1080x1920 image size. The
        // reward name, amount and user id go into the slot unchanged.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName) //奖励的名称
                .setRewardAmount(amount)  //奖励的数量
                .setUserID(userId)//用户id
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        TTAdNative ttAdNative = getAdManager().createAdNative(ContextBean.getInstance().getActivity());
        getAdManager().requestPermissionIfNecessary(ContextBean.getInstance().getActivity());
        //请求广告
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A load failure rejects with the int code turned into a string.
                promise.reject("" + code, msg);
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // Closing the ad resolves the promise with an empty string, and a video error
                // rejects it with -1003. Other events leave it untouched, so if neither close nor
                // error fires, the promise stays pending.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        promise.resolve("");
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        promise.reject("-1003", "视频加载错误");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                //在获取到广告后展示
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The show call is posted to the UI thread and uses the activity from
                        // ContextBean. The listener was set before this, so show events reach it.
                        ad.showRewardVideoAd(ContextBean.getInstance().getActivity());
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * 全屏视频广告
     *
     * @param codeId 广告代码位ID
     */
    public static void showFullScreenVideoAd(String codeId, Promise promise) {
        // Uses the same orientation and sizes as the reward slot, but sets no ad count and no
        // reward fields.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        TTAdNative ttAdNative = getAdManager().createAdNative(ContextBean.getInstance().getActivity());
        getAdManager().requestPermissionIfNecessary(ContextBean.getInstance().getActivity());

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A load failure rejects with the code as a string.
                promise.reject("" + code, msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                // All interaction callbacks are empty, so closing or finishing the video sends
                // nothing to JS.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

                //在获取到广告后展示
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.showFullScreenVideoAd(ContextBean.getInstance().getActivity());
                    }
                });
                // The promise resolves as soon as the show is posted to the UI thread, before the
                // ad appears, so JS learns only that an ad loaded.
                promise.resolve("");
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

}
