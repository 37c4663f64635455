/*
 * Bridge module exposed as TecentAdManager. It initialises GDTADManager with an app key and loads
 * reward video ads through GDTAdManagerSDKUtils, which takes the promise and settles it.
 * Validation failures reject with 9001 for missing keys and 9002 for an unsupported adType.
 */
package com.ixtaza.rn.ad;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.qq.e.comm.managers.GDTADManager;
import com.ixtaza.utils.GDTAdManagerSDKUtils;

public class GDTAdManager extends ReactContextBaseJavaModule {
    public GDTAdManager(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "TecentAdManager";
    }

    @ReactMethod
    public void onLoadComplete(ReadableMap data) {
        // Without appKey the call returns silently, and no initialisation happens.
        if (!data.hasKey("appKey")) {
            return;
        }
        String appKey = data.getString("appKey");
        // 调用初始化方法，初始化 SDK
        GDTADManager.getInstance().initWith(getReactApplicationContext(), appKey);
    }

    @ReactMethod
    public void onLoadFullScreenAd(ReadableMap data, Promise promise) {
        if (!data.hasKey("adType") || data.isNull("adType")) {
            promise.reject("9001", "缺少参数");
            return;
        }
        String adType = data.getString("adType");
        switch (adType) {
            case "rewardVideo":
                onLoadRewardVideoAd(data, promise);
                break;
            // Only "rewardVideo" is supported; an empty string or any other type rejects with
            // 9002.
            case "":
            default:
                promise.reject("9002", "未知类型");
                break;
        }
    }

    /**
     * Only the presence of slotId is checked before the load is handed off, so a null value still
     * reaches loadRewardVideo.
     */
    private void onLoadRewardVideoAd(ReadableMap data, Promise promise) {
        if (!data.hasKey("slotId")) {
            promise.reject("9001", "缺少参数");
            return;
        }
        String slotId = data.getString("slotId");
        GDTAdManagerSDKUtils.loadRewardVideo(slotId, promise);
    }
}
