/*
 * Reacts to render and lifecycle events of one express ad, using the view group, ad data and React
 * context held by the load listener that created it. A successful render shows the ad view in the
 * group, and closing clears the group and destroys the ad. A failed render sends onReject to
 * JavaScript for the group's view id.
 */
package com.ixtaza.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qq.e.ads.nativ.express2.AdEventListener;

public class GDTNativeExpressAdEventListener implements AdEventListener {
    public final GDTNativeExpressLoadListener loadListener;

    public GDTNativeExpressAdEventListener(GDTNativeExpressLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onClick() {
        // 可以在这里将用户点击广告位一事向服务端汇报。
    }

    @Override
    public void onExposed() {
        // 可以在这里将用户看到广告一事向服务端汇报。
    }

    @Override
    public void onAdClosed() {
        loadListener.group.removeAllViews();
        loadListener.adData.destroy();
    }

    @Override
    public void onRenderSuccess() {
        // Emptied first so each render replaces any earlier view instead of stacking on it.
        loadListener.group.removeAllViews();
        if (loadListener.adData.getAdView() != null) {
            loadListener.group.addView(loadListener.adData.getAdView());
        }
    }

    @Override
    public void onRenderFail() {
        WritableMap ret = Arguments.createMap();
        // The code is sent as a number here, while the no-ad path sends it as a string.
        ret.putInt("code", -1003);
        ret.putString("msg", "加载失败");
        loadListener.context.getJSModule(RCTEventEmitter.class).receiveEvent(loadListener.group.getId(), "onReject", ret);

    }
}
