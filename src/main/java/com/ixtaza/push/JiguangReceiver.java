/*
 * Receives push notification events and routes them into MainActivity. When a notification arrives
 * while the app's package owns the top task, it opens MainActivity at once with a dialog flag and
 * removes the notification. When the user taps a notification, it opens MainActivity with the
 * activities above it cleared. Both paths build the Intent through buildIntent, which wraps the
 * notification's msgInfo and an outSide flag into a JSON string extra.
 */
package com.ixtaza.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtaza.activity.MainActivity;

import java.util.List;

public class JiguangReceiver extends JPushMessageReceiver {

    public final boolean isAppInForeground(Context context) {
        try {
            // Only the single top task is checked; any exception, such as a null topActivity, is
            // swallowed and reported as background.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                String topActivityPackageName = tasks.get(0).topActivity.getPackageName();
                if (!TextUtils.isEmpty(topActivityPackageName) && topActivityPackageName.equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        if (isAppInForeground(context)) {
            // outSide false marks a notification that arrived while the app was already in front.
            Intent intent = buildIntent(message.notificationExtras, false);
            if (intent != null) {
                intent.putExtra("isShowDialog", true);
                intent.setClass(context, MainActivity.class);
                // Needed because a receiver Context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                JPushInterface.clearNotificationById(context, message.notificationId);
            }
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        // outSide true marks a tapped notification; extras {"msgInfo":{...}} become dataSource
        // {"outSide":true,"msgInfo":{...}}.
        Intent intent = buildIntent(message.notificationExtras, true);
        if (intent != null) {
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public final Intent buildIntent(String notificationExtras, boolean outSide) {
        JSONObject extrasJson = JSON.parseObject(notificationExtras);
        JSONObject msgInfo = extrasJson == null ? null : extrasJson.getJSONObject("msgInfo");
        JSONObject data = new JSONObject();
        data.put("outSide", outSide);
        data.put("msgInfo", msgInfo);
        // Without extras or msgInfo the result is an empty Intent, not null, so callers still start
        // MainActivity with no action or dataSource extras.
        if (msgInfo == null) {
            return new Intent();
        }
        Intent intent = new Intent();
        intent.putExtra("action", "com.ixtaza_action_jpush");
        intent.putExtra("dataSource", data.toJSONString());
        return intent;
    }
}
