/*
 * Stand-in for React Native's Arguments: builds the bridge's maps and arrays, converting Java
 * values the way the bridge does (numbers become doubles, nested maps become bridge maps).
 */
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

public class Arguments {

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableNativeMap makeNativeMap(Map<String, Object> map) {
        WritableNativeMap result = new WritableNativeMap();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                result.putNull(entry.getKey());
            } else if (value instanceof Boolean) {
                result.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Number) {
                result.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Map) {
                result.putMap(entry.getKey(), makeNativeMap((Map<String, Object>) value));
            } else {
                // Any other value, a List or an array included, becomes its toString() text here,
                // where React Native turns lists and arrays into bridge arrays.
                result.putString(entry.getKey(), value.toString());
            }
        }
        return result;
    }

    public static ReadableNativeArray fromList(List<?> list) {
        return new ReadableNativeArray(list);
    }
}
