/*
 * Stand-in for GDT's express ad event listener.
 */
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onAdClosed();

    void onRenderSuccess();

    void onRenderFail();
}
