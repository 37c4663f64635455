/*
 * Bridge module that JavaScript uses to initialise the TTAdManagerSDKUtils wrapper and to request
 * full-screen ads. onLoadFullScreenAd checks adType and hands the map and promise to a private
 * loader for that type. The loader checks its own keys and passes the promise on to
 * TTAdManagerSDKUtils, which settles it. Every validation failure rejects the promise, with code
 * 9001 for missing keys or 9002 for an unknown type.
 */
package com.ixtaza.rn.ad;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.ixtaza.ContextBean;
import com.ixtaza.utils.TTAdManagerSDKUtils;

public class ByteDanceAdManager extends ReactContextBaseJavaModule {
    public ByteDanceAdManager(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ByteDanceAdManager";
    }

    @ReactMethod
    public void onLoadComplete(ReadableMap data) {
        // If either key is missing the call returns silently, so no init call is made and there is
        // no promise to report the problem.
        if (!data.hasKey("appKey") || !data.hasKey("appName")) {
            return;
        }
        String appKey = data.getString("appKey");
        String appName = data.getString("appName");
        // Initialisation uses the Application of the Activity held by ContextBean, not this
        // module's own context.
        TTAdManagerSDKUtils.initSdk(ContextBean.getInstance().getActivity().getApplication(),appKey,appName);
    }

    @ReactMethod
    public void onLoadFullScreenAd(ReadableMap data, Promise promise) {

        if (!data.hasKey("adType") || data.isNull("adType")) {
            promise.reject("9001", "缺少参数");
            return;
        }
        String adType = data.getString("adType");
        switch (adType) {
            case "fullScreenVideo":
                onLoadFullScreenVideoAd(data, promise);
                break;
            case "rewardVideo":
                onLoadRewardAd(data, promise);
                break;
            // An empty adType falls through to the default and rejects with 9002, so only
            // "fullScreenVideo" and "rewardVideo" ever load.
            case "":
            default:
                promise.reject("9002", "未知类型");
                break;
        }
    }

    private void onLoadFullScreenVideoAd(ReadableMap data, Promise promise) {
        if (!data.hasKey("slotId")) {
            promise.reject("9001", "缺少参数");
            return;
        }
        String slotId = data.getString("slotId");
        TTAdManagerSDKUtils.showFullScreenVideoAd(slotId,promise);
    }

    private void onLoadRewardAd(ReadableMap data, Promise promise) {
        // All four keys must be present, but only presence is checked, so a key set to null still
        // passes; rewardAmount is read as an int.
        if (!data.hasKey("slotId")||!data.hasKey("rewardName")||!data.hasKey("rewardAmount")||!data.hasKey("userId")) {
            promise.reject("9001", "缺少参数");
            return;
        }
        String slotId = data.getString("slotId");
        String rewardName = data.getString("rewardName");
        int rewardAmount = data.getInt("rewardAmount");
        String userId = data.getString("userId");
        TTAdManagerSDKUtils.showRewardVideoAd(slotId,rewardName,rewardAmount,userId,promise);
    }
}
