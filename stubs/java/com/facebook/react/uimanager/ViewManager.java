/*
 * Stand-in for React Native's ViewManager: creates one kind of native view, sets its JS props
 * through its @ReactProp setters and runs the commands JS sends to it.
 */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(int reactTag, ThemedReactContext reactContext, ReadableMap props) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        updateProperties(view, props);
        return view;
    }

    public void updateProperties(T view, ReadableMap props) {
        if (props == null) {
            return;
        }
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop != null && props.hasKey(prop.name())) {
                try {
                    Class<?> type = method.getParameterTypes()[1];
                    // Only map, int and boolean setters get typed values; every other setter type
                    // gets getString, unlike React Native, which also converts float, double and
                    // array props.
                    Object value = ReadableMap.class.isAssignableFrom(type) ? props.getMap(prop.name())
                            : type == int.class ? props.getInt(prop.name())
                            : type == boolean.class ? props.getBoolean(prop.name())
                            : props.getString(prop.name());
                    method.invoke(this, view, value);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Error while updating prop " + prop.name(), e);
                }
            }
        }
    }

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public void receiveCommand(T root, String commandId, ReadableArray args) {
    }
}
