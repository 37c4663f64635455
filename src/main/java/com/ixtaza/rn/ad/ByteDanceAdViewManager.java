/*
 * View manager exposed to JavaScript as ByteDanceAd. It creates an ADViewGroup for each instance,
 * and each time the scene prop changes it picks a TTAdManagerSDKUtils show call by adType that
 * loads the ad into that view group, hiding the view for unknown types. The onResolve and onReject
 * bubbling events are registered so the view can report results to JavaScript props of the same
 * names. The destroy command frees a TTNativeExpressAd that has been stored as the view's tag.
 */
package com.ixtaza.rn.ad;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.ixtaza.rn.ad.view.ADViewGroup;
import com.ixtaza.utils.TTAdManagerSDKUtils;

import java.util.Map;

public class ByteDanceAdViewManager extends ViewGroupManager<ADViewGroup> {

    /**
     * Numeric id for the destroy command; receiveCommand matches the parsed command string against
     * it, so the commands map and the switch must keep the same value.
     */
    public static final int COMMAND_DESTROY = 4096;


    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.<String, Integer>builder()
                .put("destroy", COMMAND_DESTROY)
                .build();
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Each event name maps to a bubbled registration name identical to itself, so JavaScript
        // receives the event through an onResolve or onReject prop.
        return MapBuilder
                .<String, Object>builder()
                .put(
                        "onReject",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onReject")))
                .put(
                        "onResolve",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onResolve")))
                .build();
    }

    @ReactProp(name = "scene")
    public void setScenes(ADViewGroup adViewGroup, ReadableMap data) {
        // The view is reset to visible first, so a view hidden by an earlier unknown scene shows
        // again when a known adType arrives.
        adViewGroup.setVisibility(View.VISIBLE);
        // Missing keys, or a scene reset to null, fall back to defaults. An empty or null adType
        // hides the view, sizeType becomes "600_100", the splash timeout is 3000, banner adtime is
        // 3000 and adCount is 1.
        String adType = data != null && data.hasKey("adType") && !data.isNull("adType") ? data.getString("adType") : "";
        String slotId = data != null && data.hasKey("slotId") ? data.getString("slotId") : "";
        String sizeType = data != null && data.hasKey("sizeType") ? data.getString("sizeType") : "600_100";
        // The splash and banner branches call data.hasKey without a null check; this holds because
        // adType is non-empty only when data is non-null.
        switch (adType) {
            case "splash":
                int tolerateTimeout = data.hasKey("tolerateTimeout") ? data.getInt("tolerateTimeout") : 3000;
                //设置开屏的tolerateTimeout 开屏超时时间
                TTAdManagerSDKUtils.showSplashAd(adViewGroup.getReactContext(), adViewGroup, slotId, tolerateTimeout);
                break;
            case "banner":
                int adtime = data.hasKey("adtime") ? data.getInt("adtime") : 3000;
                int adCount = data.hasKey("adCount") ? data.getInt("adCount") : 1;
                // Example: a scene of {adType:"banner", slotId:"s", adCount:2} calls showBannerAd
                // with slotId "s", adtime 3000, sizeType "600_100" and adCount 2.
                TTAdManagerSDKUtils.showBannerAd(adViewGroup.getReactContext(), adViewGroup, slotId, adtime, sizeType, adCount);
                break;
            case "feed":
                TTAdManagerSDKUtils.showNativeExpressAd(adViewGroup.getReactContext(), adViewGroup, slotId, sizeType);
                break;
            default:
                adViewGroup.setVisibility(View.GONE);
                break;
        }
    }


    @NonNull
    @Override
    public ADViewGroup createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new ADViewGroup(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ByteDanceAd";
    }

    @Override
    public void receiveCommand(@NonNull ADViewGroup root, String commandId, @Nullable ReadableArray args) {
        Object tag = root.getTag();
        // commandId is the decimal string of an id from the commands map, such as "4096"; any
        // other number matches no case and does nothing.
        switch (Integer.parseInt(commandId)) {
            case COMMAND_DESTROY:
                // Only a TTNativeExpressAd tag is destroyed; any other tag, or no tag at all,
                // leaves the view untouched.
                if (tag instanceof TTNativeExpressAd) {
                    ((TTNativeExpressAd) tag).destroy();
                }
                break;
        }
    }
}
