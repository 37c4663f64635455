/*
 * Exposes ThinkingData analytics calls to JavaScript as a React Native native module: login and
 * logout, event tracking and timing, and super and user properties. Each exported method looks up
 * the SDK's shared instance for the fixed app id on the application context and forwards its
 * arguments. Property maps are first turned into a JSONObject by convertToJSONObject. Any
 * exception is printed and logged under LOGTAG and goes no further, and since every method returns
 * void, JavaScript gets no result or error back.
 */
package com.ixtaza.rn.model;

import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RNThinkingAnalyticsModule extends ReactContextBaseJavaModule {

    /**
     * getName returns this name, so JavaScript reaches the module under this key among the native
     * modules.
     */
    public static final String MODULE_NAME = "RNThinkingAnalyticsModule";
    public static final String LOGTAG = "TA.RN";
    public static final String MODULE_VERSION = "1.0.0";

    public RNThinkingAnalyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /** ThinkingData app id */
    private static final String appId = "YOUR_THINKING_ANALYTICS_APP_ID";

    /**
     * Each exported method repeats this sharedInstance lookup instead of holding the instance in a
     * field, so the module itself keeps no SDK state between calls.
     */
    @ReactMethod
    public void login(String accountId) {
        try {
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(getReactApplicationContext(), appId);
            instance.login(accountId);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(LOGTAG, "" + e.toString());
        }
    }

    @ReactMethod
    public void logout() {
        try {
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(getReactApplicationContext(), appId);
            instance.logout();
        }catch (Exception e){
            e.printStackTrace();
            Log.e(LOGTAG, "" + e.toString());
        }
    }

    @ReactMethod
    public void track(final String eventName, final ReadableMap properties) {
        try {
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(getReactApplicationContext(), appId);
            // Null properties become a null JSONObject, which is passed straight on to the SDK's
            // track.
            JSONObject jsonObject = convertToJSONObject(properties);
            instance.track(eventName, jsonObject);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(LOGTAG, "" + e.toString());
        }
    }

    @ReactMethod
    public void trackTimerBegin(final String eventId) {
        try {
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(getReactApplicationContext(), appId);
            instance.timeEvent(eventId);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(LOGTAG, "" + e.toString());
        }
    }

    @ReactMethod
    public void setSuperProperties(final ReadableMap properties) {
        try {
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(getReactApplicationContext(), appId);
            instance.setSuperProperties(convertToJSONObject(properties));
        }catch (Exception e){
            e.printStackTrace();
            Log.e(LOGTAG, "" + e.toString());
        }
    }

    /**
     * Takes a single property name per call, as does unsetUserProperties below; to drop several
     * properties, JavaScript calls it once per name.
     */
    @ReactMethod
    public void unsetSuperProperties(String propertyName) {
        try {
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(getReactApplicationContext(), appId);
            instance.unsetSuperProperty(propertyName);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(LOGTAG, "" + e.toString());
        }
    }

    @ReactMethod
    public void clearSuperProperties() {
        try {
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(getReactApplicationContext(), appId);
            instance.clearSuperProperties();
        }catch (Exception e){
            e.printStackTrace();
            Log.e(LOGTAG, "" + e.toString());
        }
    }

    @ReactMethod
    public void setUserProperties(final ReadableMap properties) {
        try {
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(getReactApplicationContext(), appId);
            instance.user_set(convertToJSONObject(properties));
        }catch (Exception e){
            e.printStackTrace();
            Log.e(LOGTAG, "" + e.toString());
        }
    }

    @ReactMethod
    public void unsetUserProperties(String propertyName) {
        try {
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(getReactApplicationContext(), appId);
            instance.user_unset(propertyName);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(LOGTAG, "" + e.toString());
        }
    }

    /** ---------------Util------------------------- */

    private JSONObject convertToJSONObject(ReadableMap properties){
        // Null input yields null rather than an empty object, so callers forward null to the SDK.
        if(properties == null){
            return null;
        }
        JSONObject pObject = new JSONObject();
        // The cast assumes a ReadableNativeMap; any other ReadableMap throws ClassCastException,
        // which the calling method's catch then logs.
        HashMap<String, Object> pHashMap = ((ReadableNativeMap) properties).toHashMap();
        Set<String> keys = pHashMap.keySet();
        for (String key : keys) {
            // Null keys and null values are left out, so a JavaScript property set to null does
            // not appear in the result: {a: "x", b: null} becomes {"a":"x"}.
            if (key != null && pHashMap.get(key) != null){
                try{
                    pObject.put(key,pHashMap.get(key));
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
        return pObject;
    }
}
