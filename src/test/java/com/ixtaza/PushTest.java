/*
 * Checks how the app handles JPush notifications delivered through PushChannel while MainActivity
 * is in front, in the background, and not yet running. Events sent to JS are read back through
 * AppHost.eventsNamed. Whether the app counts as "in front" is set by faking the ActivityManager
 * task list. MainActivityHolder stands in for a singleTask activity by taking each started intent
 * and feeding it back through newIntent, so every step must call deliverStartedIntent or the
 * intent is never handled. The tests assert the outSide flag, the JS event names and the
 * notification shade state on each path.
 */
package com.ixtaza;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtaza.react.NativeKit;
import com.ixtaza.xpopup.TipKXPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.PushChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushInFrontShowsTipAndOpenedPushCountsAsOutside() throws Exception {
        AppHost host = new AppHost();
        MainActivityHolder main = new MainActivityHolder(host);
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // With MainActivity as the top task, the app counts as in front.
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = main.activity.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(front));
        // deliver posts a notification and broadcasts it as arrived; the extras JSON carries
        // msgInfo with content and orderId.
        PushChannel.deliver(app, "通知", "新订单", "{\"msgInfo\":{\"content\":\"新订单\",\"orderId\":9}}");
        main.deliverStartedIntent();

        // In front, the push reaches JS as didRecvPush with outSide false and msgInfo passed
        // through, so orderId 9 survives the round trip.
        String received = (String) host.eventsNamed("didRecvPush").get(0);
        assertFalse(JSON.parseObject(received).getBooleanValue("outSide"));
        assertEquals(9, JSON.parseObject(received).getJSONObject("msgInfo").getIntValue("orderId"));
        // The app itself removed the posted notification, because deliver left it in the shade and
        // nothing has opened it.
        assertTrue(notifications.getActiveNotifications().length == 0);
        // A tip popup shows the push content, and confirming it sends JS the same JSON string as
        // didClickPushDialog and closes the popup.
        TipKXPopupView tip = NativeKitTest.findPopup(main.activity);
        assertEquals("新订单", ((TextView) tip.findViewById(R.id.tvContent)).getText().toString());
        tip.findViewById(R.id.tvSure).performClick();
        assertEquals(received, host.eventsNamed("didClickPushDialog").get(0));
        assertNull(NativeKitTest.findPopup(main.activity));

        NativeKit kit = AppHost.module("NativeKit");
        AppHost.onModuleThread(() -> kit.onLoadComplete(NativeKitTest.map("baseURL", "u", "txCloudBasePath", "p")));
        AppHost.onModuleThread(kit::onUnRegisterPush); // as written, this resumes the push that onLoadComplete stopped
        // An empty task list means the app is in the background. While push is stopped, deliver
        // answers -1 and open(-1) finds nothing, so the resume above is what lets this push
        // arrive.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        int id = PushChannel.deliver(app, "通知", "活动", "{\"msgInfo\":{\"content\":\"活动\"}}");
        AppHost.idle();
        // In the background, arrival alone starts no activity; only opening the notification does.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Opening starts MainActivity with CLEAR_TOP | NEW_TASK, and JS gets openPage with outSide
        // true. onGetOutSideOpen then resolves true.
        PushChannel.open(app, id);
        Intent opened = main.deliverStartedIntent();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
        assertTrue(JSON.parseObject((String) host.eventsNamed("openPage").get(0)).getBooleanValue("outSide"));
        assertEquals(0, notifications.getActiveNotifications().length);
        AppHost.JsPromise outSide = new AppHost.JsPromise();
        kit.onGetOutSideOpen(outSide.promise);
        assertEquals(true, outSide.resolved.first());

        // A push with empty extras still starts MainActivity when opened, but adds no second
        // openPage event.
        PushChannel.open(app, PushChannel.deliver(app, "通知", "无附加数据", ""));
        main.deliverStartedIntent();
        assertEquals(1, host.eventsNamed("openPage").size());
    }

    /**
     * A push opened before any activity exists starts MainActivity through the next started
     * intent. The openPage event is held back until JS reports loading done.
     */
    @Test
    public void pushOpenedWhileNotRunningReachesJsOnceItHasLoaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushChannel.open(app, PushChannel.deliver(app, "通知", "冷启动", "{\"msgInfo\":{\"content\":\"冷启动\",\"url\":\"/cold\"}}"));
        AppHost.idle();
        AppHost host = new AppHost();
        // Launching with the intent the opened notification started is how the cold-start push
        // reaches the app.
        host.launch(shadowOf(app).getNextStartedActivity());
        assertTrue(host.eventsNamed("openPage").isEmpty());

        NativeKit kit = AppHost.module("NativeKit");
        // Calling onLoadComplete twice still gives exactly one openPage, so the held-back push is
        // handed over only once. It keeps outSide true and msgInfo.url.
        AppHost.onModuleThread(() -> kit.onLoadComplete(NativeKitTest.map("baseURL", "u", "txCloudBasePath", "p")));
        AppHost.onModuleThread(() -> kit.onLoadComplete(NativeKitTest.map("baseURL", "u", "txCloudBasePath", "p")));
        assertEquals(1, host.eventsNamed("openPage").size());
        JSONObject opened = JSON.parseObject((String) host.eventsNamed("openPage").get(0));
        assertTrue(opened.getBooleanValue("outSide"));
        assertEquals("/cold", opened.getJSONObject("msgInfo").getString("url"));
    }

    /** The running MainActivity, which gets the intents started for it (it is singleTask) */
    static class MainActivityHolder {
        /**
         * The host whose controller receives the intents fed back through newIntent.
         */
        final AppHost host;
        final android.app.Activity activity;

        MainActivityHolder(AppHost host) throws Exception {
            this.host = host;
            this.activity = host.launch();
            // The launch itself records a started activity; clearing it here means
            // deliverStartedIntent sees only intents started later.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }

        /**
         * Idles, takes the next started intent and checks that it targets this activity. It then
         * hands the intent to the running activity with newIntent and idles again so the handling
         * finishes. If no intent was started, the null intent fails at getComponent.
         */
        Intent deliverStartedIntent() {
            AppHost.idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(activity.getComponentName(), intent.getComponent());
            host.controller.newIntent(intent);
            AppHost.idle();
            return intent;
        }
    }
}
