/*
 * Stand-in for React Native's ReactDelegate: ties a host activity (or fragment) to the
 * ReactNativeHost, builds the root view and forwards lifecycle, back press and activity results.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ReactDelegate {

    private final Activity activity;
    private final ReactNativeHost reactNativeHost;
    private final String mainComponentName;
    private final Bundle launchOptions;
    private ReactRootView reactRootView;

    public ReactDelegate(Activity activity, ReactNativeHost reactNativeHost, String appKey, Bundle launchOptions) {
        this.activity = activity;
        this.reactNativeHost = reactNativeHost;
        this.mainComponentName = appKey;
        this.launchOptions = launchOptions;
    }

    public void loadApp() {
        loadApp(mainComponentName);
    }

    public void loadApp(String appKey) {
        if (reactRootView != null) {
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        reactRootView = new ReactRootView(activity);
        reactRootView.startReactApplication(reactNativeHost.getReactInstanceManager(), appKey, launchOptions);
    }

    public ReactRootView getReactRootView() {
        return reactRootView;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactNativeHost.getReactInstanceManager();
    }

    public boolean onBackPressed() {
        if (reactNativeHost.hasInstance()) {
            reactNativeHost.getReactInstanceManager().onBackPressed();
            return true;
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, boolean shouldForwardToReactInstance) {
        if (reactNativeHost.hasInstance() && shouldForwardToReactInstance) {
            reactNativeHost.getReactInstanceManager().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onHostResume() {
        if (reactNativeHost.hasInstance()) {
            reactNativeHost.getReactInstanceManager().onHostResume(activity);
        }
    }

    public void onHostPause() {
        if (reactNativeHost.hasInstance()) {
            reactNativeHost.getReactInstanceManager().onHostPause(activity);
        }
    }

    public void onHostDestroy() {
        if (reactRootView != null) {
            // The root view is only dropped, not unmounted; React Native's ReactDelegate calls
            // unmountReactApplication on it before clearing the field.
            reactRootView = null;
        }
        if (reactNativeHost.hasInstance()) {
            reactNativeHost.getReactInstanceManager().onHostDestroy(activity);
        }
    }
}
