/*
 * Stand-in for the ThinkingAnalytics SDK: the analytics server is an in-memory record per app id
 * (events, super properties, user properties, account id), readable through the getters.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();

    private final List<JSONObject> events = new ArrayList<>();
    private final Map<String, Long> timers = new HashMap<>();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject userProperties = new JSONObject();
    private String accountId;

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId) {
        ThinkingAnalyticsSDK instance = INSTANCES.get(appId);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK();
            INSTANCES.put(appId, instance);
        }
        return instance;
    }

    public synchronized void login(String accountId) {
        this.accountId = accountId;
    }

    public synchronized void logout() {
        accountId = null;
    }

    /** Records {"#event_name", "#account_id" (when logged in), "properties": super + given (+ "#duration" s)}. */
    public synchronized void track(String eventName, JSONObject properties) {
        try {
            JSONObject merged = merge(merge(new JSONObject(), superProperties), properties);
            Long start = timers.remove(eventName);
            if (start != null) {
                merged.put("#duration", (SystemClock.elapsedRealtime() - start) / 1000.0);
            }
            // Events are only kept in this in-memory list, which getEvents copies out, and nothing
            // is ever sent; the real ThinkingAnalytics SDK uploads tracked events to its server.
            events.add(new JSONObject().put("#event_name", eventName).putOpt("#account_id", accountId).put("properties", merged));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void timeEvent(String eventName) {
        timers.put(eventName, SystemClock.elapsedRealtime());
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public synchronized void unsetSuperProperty(String name) {
        superProperties.remove(name);
    }

    public synchronized void clearSuperProperties() {
        for (Iterator<String> keys = superProperties.keys(); keys.hasNext(); ) {
            keys.next();
            keys.remove();
        }
    }

    /**
     * User properties are only merged into the local record here; the real SDK reports user_set to
     * its server as a user event.
     */
    public synchronized void user_set(JSONObject properties) {
        merge(userProperties, properties);
    }

    public synchronized void user_unset(String name) {
        userProperties.remove(name);
    }

    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized JSONObject getSuperProperties() {
        return superProperties;
    }

    public synchronized JSONObject getUserProperties() {
        return userProperties;
    }

    public synchronized String getAccountId() {
        return accountId;
    }

    private static JSONObject merge(JSONObject into, JSONObject from) {
        if (from != null) {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    into.put(key, from.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return into;
    }
}
