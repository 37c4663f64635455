/*
 * Stand-in for GDT's NativeExpressADData2: render() builds the placeholder view (onRenderSuccess, onExposed).
 * A click reports onClick; a long click closes it (onAdClosed).
 */
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.AdStandIn;

public class NativeExpressADData2 {
    private final Context context;
    private final int width, height;
    private AdEventListener listener;
    private View view;
    private boolean destroyed;

    NativeExpressADData2(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** A destroyed ad reports onRenderFail. */
    public void render() {
        if (listener == null) return;
        if (destroyed) {
            listener.onRenderFail();
            return;
        }
        if (view == null) {
            view = AdStandIn.placeholder(context, width, height);
            view.setOnClickListener(v -> listener.onClick());
            view.setOnLongClickListener(v -> {
                listener.onAdClosed();
                return true;
            });
        }
        listener.onRenderSuccess();
        listener.onExposed();
    }

    /** Null until rendered. */
    public View getAdView() {
        return view;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        AdStandIn.remove(view);
    }
}
