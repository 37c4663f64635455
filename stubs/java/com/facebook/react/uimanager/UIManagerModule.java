/*
 * Stand-in for React Native's UIManagerModule: the native module through which JS creates native
 * views by their manager's name, updates their props and sends them commands.
 */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UIManagerModule extends ReactContextBaseJavaModule {

    private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
    private final Map<Integer, View> views = new HashMap<>();
    private final Map<Integer, ViewManager> managerOfView = new HashMap<>();

    public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagerList) {
        super(reactContext);
        for (ViewManager manager : viewManagerList) {
            viewManagers.put(manager.getName(), manager);
        }
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public List<String> getViewManagerNames() {
        return new ArrayList<>(viewManagers.keySet());
    }

    /**
     * Creates and stores the view at once on the calling thread; React Native queues view
     * operations for the UI thread.
     */
    @ReactMethod
    public void createView(int tag, String className, int rootViewTag, ReadableMap props) {
        ViewManager manager = viewManagers.get(className);
        if (manager == null) {
            throw new IllegalArgumentException("No ViewManager found for class " + className);
        }
        ThemedReactContext themedContext = new ThemedReactContext(getReactApplicationContext(),
                getCurrentActivity() != null ? getCurrentActivity() : getReactApplicationContext());
        views.put(tag, manager.createView(tag, themedContext, props));
        managerOfView.put(tag, manager);
    }

    @ReactMethod
    public void updateView(int tag, String className, ReadableMap props) {
        // An unknown tag ends in a NullPointerException here, where React Native raises its
        // IllegalViewOperationException.
        managerOfView.get(tag).updateProperties(views.get(tag), props);
    }

    @ReactMethod
    public void dispatchViewManagerCommand(int reactTag, String commandId, ReadableArray commandArgs) {
        managerOfView.get(reactTag).receiveCommand(views.get(reactTag), commandId, commandArgs);
    }

    public View resolveView(int tag) {
        return views.get(tag);
    }
}
