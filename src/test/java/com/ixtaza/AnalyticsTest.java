/*
 * Checks that RNThinkingAnalyticsModule hands JS calls to the analytics SDK. After launching the
 * app it drives login, super and user properties and a timed event. It then reads back the events
 * the SDK recorded during the test and the user properties it holds.
 */
package com.ixtaza;

import android.os.Looper;

import com.facebook.react.bridge.ReadableMap;
import com.ixtaza.rn.model.RNThinkingAnalyticsModule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void moduleCallsReachAnalyticsWithConvertedProperties() throws Exception {
        new AppHost().launch();
        RNThinkingAnalyticsModule module = AppHost.module("RNThinkingAnalyticsModule");
        // The events are read from this instance, so the module must be writing to the one with
        // this app id.
        ThinkingAnalyticsSDK sdk = ThinkingAnalyticsSDK.sharedInstance(RuntimeEnvironment.getApplication(), "YOUR_THINKING_ANALYTICS_APP_ID");
        // Events recorded during launch are counted here so only this test's events are checked.
        int before = sdk.getEvents().size();

        module.login("acc-1");
        module.setSuperProperties(NativeKitTest.map("channel", "store", "ab", "B"));
        module.unsetSuperProperties("ab");
        module.trackTimerBegin("pay");
        // 2500 ms of looper time between trackTimerBegin and track, which #duration reports as
        // about 2.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The null "note" must be dropped, and 12 arrives as the double 12.0.
        module.track("pay", NativeKitTest.map("amount", 12, "note", null));
        module.logout();
        module.clearSuperProperties();
        // After logout and clearSuperProperties this event must have no account id and no
        // properties at all.
        module.track("leave", NativeKitTest.map());
        module.setUserProperties(NativeKitTest.map("vip", true, "age", 30));
        module.unsetUserProperties("age");
        // Every method of this map returns null; the test expects no event from it, so only "pay"
        // and "leave" are counted.
        module.track("dropped", (ReadableMap) Proxy.newProxyInstance(ReadableMap.class.getClassLoader(),
                new Class<?>[]{ReadableMap.class}, (proxy, method, args) -> null));

        List<JSONObject> events = sdk.getEvents().subList(before, sdk.getEvents().size());
        assertEquals(2, events.size());
        JSONObject pay = events.get(0);
        assertEquals("pay", pay.getString("#event_name"));
        assertEquals("acc-1", pay.getString("#account_id"));
        JSONObject properties = pay.getJSONObject("properties");
        assertEquals("store", properties.getString("channel"));
        assertFalse(properties.has("ab") || properties.has("note"));
        assertEquals(12.0, properties.getDouble("amount"), 0);
        assertEquals(2.5, properties.getDouble("#duration"), 0.01);
        JSONObject leave = events.get(1);
        assertFalse(leave.has("#account_id"));
        assertEquals(0, leave.getJSONObject("properties").length());
        assertTrue(sdk.getUserProperties().getBoolean("vip"));
        assertFalse(sdk.getUserProperties().has("age"));
    }
}
