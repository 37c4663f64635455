/*
 * Stand-in for the JPush push server and the device's notification shade (not part of the SDK's API):
 * deliver() posts a notification and broadcasts it as arrived, open() is the user tapping it.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PushChannel {
    /** The broadcast the app's JPushMessageReceiver declares; EXTRA_MESSAGE holds the NotificationMessage. */
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_OPENED = "cn.jpush.android.OPENED";
    private static final String CHANNEL_ID = "jpush_standin";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    static final Map<Integer, NotificationMessage> SHOWN = new ConcurrentHashMap<>();
    static volatile String alias;
    static volatile Set<String> tags = new HashSet<>();
    static volatile boolean stopped;

    private PushChannel() {
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return Collections.unmodifiableSet(tags);
    }

    public static boolean isStopped() {
        return stopped;
    }

    /** Posts the notification and broadcasts it as arrived; answers its id, or -1 while push is stopped. */
    public static int deliver(Context context, String title, String content, String extrasJson) {
        if (stopped) {
            return -1;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationId = NEXT_ID.getAndIncrement();
        message.notificationTitle = title;
        message.notificationContent = content;
        message.notificationExtras = extrasJson;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        manager.notify(message.notificationId, builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title).setContentText(content).setAutoCancel(true).build());
        SHOWN.put(message.notificationId, message);
        broadcast(context, message, false);
        return message.notificationId;
    }

    /** The user taps the notification: it leaves the shade and is broadcast as opened; false if it is not shown. */
    public static boolean open(Context context, int notificationId) {
        NotificationMessage message = SHOWN.remove(notificationId);
        if (message == null) {
            return false;
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        broadcast(context, message, true);
        return true;
    }

    private static void broadcast(Context context, NotificationMessage message, boolean opened) {
        context.sendBroadcast(new Intent(ACTION).addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_OPENED, opened));
    }
}
