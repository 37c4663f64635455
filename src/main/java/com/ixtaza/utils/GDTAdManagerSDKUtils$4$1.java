package com.ixtaza.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qq.e.ads.nativ.express2.AdEventListener;

public class GDTAdManagerSDKUtils$4$1 implements AdEventListener {
    public final GDTAdManagerSDKUtils$4 outer;

    public GDTAdManagerSDKUtils$4$1(GDTAdManagerSDKUtils$4 outer) {
        this.outer = outer;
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
        outer.group.removeAllViews();
        outer.adData.destroy();
    }

    @Override
    public void onRenderSuccess() {
        outer.group.removeAllViews();
        if (outer.adData.getAdView() != null) {
            outer.group.addView(outer.adData.getAdView());
        }
    }

    @Override
    public void onRenderFail() {
        WritableMap ret = Arguments.createMap();
        ret.putInt("code", -1003);
        ret.putString("msg", "加载失败");
        outer.context.getJSModule(RCTEventEmitter.class).receiveEvent(outer.group.getId(), "onReject", ret);

    }
}
