/*
 * Sends native events to JavaScript through React Native's device event emitter, under three fixed
 * event names that each carry a string payload. CustomReactPackage.createNativeModules injects the
 * React context. Until that happens, every emit method returns silently, so events raised earlier
 * are lost rather than queued.
 */
package com.ixtaza.react;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class EventEmitter {

    /**
     * Holds the last context that was handed in; a newer React context replaces it.
     */
    public ReactContext reactContext;

    public void setReactContext(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    public void emitOpenPage(String event) {
        if (reactContext == null) return;
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("openPage", event);
    }

    public void emitPushReceived(String event) {
        if (reactContext == null) return;
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("didRecvPush", event);
    }

    public void emitPushDialogClick(String event) {
        if (reactContext == null) return;
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("didClickPushDialog", event);
    }

}
