/*
 * Stand-in for React Native's ReactInstanceManager. It creates the React context with every
 * package's native modules and view managers (the UIManager holds the latter), tracks the host
 * activity's lifecycle for getCurrentActivity(), and sends the back press to JS as the
 * "hardwareBackPress" device event, as the real bridge does.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    private final Context applicationContext;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentReactContext;

    public ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        this.applicationContext = applicationContext;
        this.packages = packages;
    }

    /**
     * Builds the context at once on the calling thread and returns it, unlike React Native, whose
     * method returns void and builds the context in the background.
     */
    public synchronized ReactApplicationContext createReactContextInBackground() {
        if (currentReactContext == null) {
            ReactApplicationContext context = new ReactApplicationContext(applicationContext);
            List<NativeModule> modules = new ArrayList<>();
            List<ViewManager> viewManagers = new ArrayList<>();
            for (ReactPackage reactPackage : packages) {
                modules.addAll(reactPackage.createNativeModules(context));
                viewManagers.addAll(reactPackage.createViewManagers(context));
            }
            modules.add(new UIManagerModule(context, viewManagers));
            context.initializeWithModules(modules);
            currentReactContext = context;
        }
        return currentReactContext;
    }

    public ReactApplicationContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void onHostResume(Activity activity) {
        createReactContextInBackground().onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        if (currentReactContext != null) {
            currentReactContext.onHostPause();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (currentReactContext != null && currentReactContext.getCurrentActivity() == activity) {
            currentReactContext.onHostDestroy();
        }
    }

    /**
     * With no context this stub does nothing, unlike React Native, which then falls back to the
     * host's default back handling.
     */
    public void onBackPressed() {
        if (currentReactContext != null) {
            currentReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("hardwareBackPress", null);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (currentReactContext != null) {
            currentReactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
