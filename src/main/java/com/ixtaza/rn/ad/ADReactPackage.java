/*
 * Registers the two ad view managers and the two ad bridge modules with React Native, so
 * JavaScript can mount the ByteDanceAd and TecentAd views and call the ByteDanceAdManager and
 * TecentAdManager modules.
 */
package com.ixtaza.rn.ad;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ADReactPackage implements ReactPackage {

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        List<ViewManager> list = new ArrayList<>();
        list.add(new ByteDanceAdViewManager());
        list.add(new GDTAdViewManager());
        return list;
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> list = new ArrayList<>();
        // Both modules receive the same application context that is passed in here.
        list.add(new ByteDanceAdManager(reactContext));
        list.add(new GDTAdManager(reactContext));
        return list;
    }
}
