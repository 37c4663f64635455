/*
 * Registers this app's native modules with React Native: it supplies no view managers, and it
 * builds NativeKit and the analytics module for each React context. Building the modules also
 * gives the React context to the shared EventEmitter, so native events can reach JavaScript only
 * after React has asked this package for its modules.
 */
package com.ixtaza.react;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.ixtaza.rn.model.RNThinkingAnalyticsModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CustomReactPackage implements ReactPackage {

    @Bean
    public EventEmitter eventEmitter;

    /**
     * Set as a side effect of createNativeModules. It is null until React builds the modules, and
     * it is replaced by a fresh NativeKit whenever they are rebuilt.
     */
    public NativeKit nativeKit;

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // This must happen here, because EventEmitter drops every event while its context is null.
        eventEmitter.setReactContext(reactContext);
        List<NativeModule> modules = new ArrayList<>();
        modules.add(nativeKit = new NativeKit(reactContext));
        modules.add(new RNThinkingAnalyticsModule(reactContext));
        return modules;
    }

}
