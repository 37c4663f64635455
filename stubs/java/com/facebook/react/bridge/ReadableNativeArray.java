/*
 * Stand-in for React Native's ReadableNativeArray: the bridge's array.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableNativeArray implements ReadableArray {

    private final ArrayList<Object> values;

    /**
     * Takes a Java list here, while React Native's is filled natively.
     */
    public ReadableNativeArray(List<?> values) {
        this.values = new ArrayList<>(values);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public String getString(int index) {
        return (String) values.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(values);
    }
}
