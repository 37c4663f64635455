/*
 * Stand-in for JPush's JPushInterface: the app's settings for the push service, kept by PushChannel.
 */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        // Stored at once here; JPush sets it asynchronously on its server and reports a result.
        PushChannel.alias = alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        PushChannel.tags = tags == null ? new HashSet<>() : new HashSet<>(tags);
    }

    public static void stopPush(Context context) {
        PushChannel.stopped = true;
    }

    public static void resumePush(Context context) {
        PushChannel.stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return PushChannel.stopped;
    }

    public static void clearNotificationById(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        PushChannel.SHOWN.remove(notificationId);
    }
}
