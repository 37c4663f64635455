/*
 * Stand-in for React Native's ReadableType: the JS type of a map entry.
 */
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
