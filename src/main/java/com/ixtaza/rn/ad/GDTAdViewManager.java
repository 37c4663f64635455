/*
 * View manager exposed to JavaScript as TecentAd. It creates an ADViewGroup for each instance, and
 * each time the scene prop changes it loads a splash, banner or feed ad into that group through
 * GDTAdManagerSDKUtils, chosen by adType. It registers the same onResolve and onReject bubbling
 * events as ByteDanceAdViewManager but exports no commands, so there is no destroy command here.
 */
package com.ixtaza.rn.ad;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.ixtaza.rn.ad.view.ADViewGroup;
import com.ixtaza.utils.GDTAdManagerSDKUtils;

import java.util.Map;

public class GDTAdViewManager extends ViewGroupManager<ADViewGroup> {

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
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
        // The view is made visible before the switch, so a view hidden by an earlier unsupported
        // scene can show a later valid one.
        adViewGroup.setVisibility(View.VISIBLE);
        String adType = "";
        if (data != null && data.hasKey("adType") && !data.isNull("adType")) {
            adType = data.getString("adType");
        }
        String slotId = "";
        // adType also requires a non-null value, but slotId only requires that the key be present.
        if (data != null && data.hasKey("slotId")) {
            slotId = data.getString("slotId");
        }

        // sizeType defaults to "600_100" when absent and is passed to banner and feed loads only;
        // splash receives neither sizeType nor any timeout, which this manager never reads.
        String sizeType = "600_100";
        if (data != null && data.hasKey("sizeType")) {
            sizeType = data.getString("sizeType");
        }
        switch (adType) {
            case "splash":
                GDTAdManagerSDKUtils.showSplashAd(adViewGroup.getReactContext(), adViewGroup, slotId);
                break;
            case "banner":
                GDTAdManagerSDKUtils.showBannerAd(adViewGroup.getReactContext(), adViewGroup, slotId, sizeType);
                break;
            case "feed":
                GDTAdManagerSDKUtils.loadNativeExpress(adViewGroup.getReactContext(), adViewGroup, slotId, sizeType);
                break;
            // Any other adType, including the empty default from a missing or null key or scene,
            // hides the view.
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
        return "TecentAd";
    }
}
