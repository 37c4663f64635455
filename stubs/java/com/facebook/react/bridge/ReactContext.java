/*
 * Stand-in for React Native's ReactContext. It holds the native modules, the current host
 * activity, and the JS side: calls on a JavaScriptModule (device events, view events) reach the
 * JS listeners added here, in place of the JS engine that this host cannot run.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {

    /**
     * What JS hears: a device event has target -1, a view event the view's tag.
     */
    public interface JSEventListener {
        void onEvent(int targetTag, String eventName, Object data);
    }

    public interface ActivityEventListener {
        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    }

    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final List<JSEventListener> jsEventListeners = new CopyOnWriteArrayList<>();
    private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithModules(Collection<NativeModule> modules) {
        for (NativeModule module : modules) {
            nativeModules.put(module.getName(), module);
        }
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : nativeModules.values()) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    public Collection<NativeModule> getNativeModules() {
        return new ArrayList<>(nativeModules.values());
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    // emit(name, data) is a device event; receiveEvent(tag, name, data) a view's
                    boolean viewEvent = args.length == 3;
                    int target = viewEvent ? (Integer) args[0] : -1;
                    String eventName = (String) args[viewEvent ? 1 : 0];
                    Object data = args[viewEvent ? 2 : 1];
                    for (JSEventListener listener : jsEventListeners) {
                        listener.onEvent(target, eventName, data);
                    }
                    return null;
                }));
    }

    public void addJSEventListener(JSEventListener listener) {
        jsEventListeners.add(listener);
    }

    public void removeJSEventListener(JSEventListener listener) {
        jsEventListeners.remove(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public void onHostResume(Activity activity) {
        // Only records the activity; React Native also notifies its lifecycle listeners on resume.
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Does nothing here; React Native notifies its lifecycle listeners on pause.
     */
    public void onHostPause() {
    }

    public void onHostDestroy() {
        currentActivity = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
