/*
 * Handles an express ad load for one React-managed view group. On success it keeps only the first
 * ad, clears the group, attaches an event listener that reads this object's fields, and starts
 * rendering. That listener adds the view once rendering finishes. When no ad is returned, it sends
 * onReject with the error code and message.
 */
package com.ixtaza.utils;

import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class GDTNativeExpressLoadListener implements NativeExpressAD2.AdLoadListener {
    public final ViewGroup group;
    public final ReactContext context;
    public NativeExpressADData2 adData;

    public GDTNativeExpressLoadListener(ViewGroup group, ReactContext context) {
        this.group = group;
        this.context = context;
    }

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> list) {
        // An empty list leaves the group and adData unchanged and sends no event.
        if (list.size() > 0) {
            group.removeAllViews();
            adData = list.get(0);
            adData.setAdEventListener(new GDTNativeExpressAdEventListener(this));
            adData.render();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        WritableMap ret = Arguments.createMap();
        ret.putString("code", "" + adError.getErrorCode());
        ret.putString("msg", adError.getErrorMsg());
        context.getJSModule(RCTEventEmitter.class).receiveEvent(group.getId(), "onReject", ret);
    }
}
