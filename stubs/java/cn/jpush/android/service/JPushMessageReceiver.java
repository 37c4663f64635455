/*
 * Stand-in for JPush's JPushMessageReceiver: hands the push channel's broadcasts to the app's hooks.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.api.PushChannel;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(PushChannel.EXTRA_MESSAGE);
        if (!PushChannel.ACTION.equals(intent.getAction()) || !(message instanceof NotificationMessage)) {
            return;
        }
        if (intent.getBooleanExtra(PushChannel.EXTRA_OPENED, false)) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        } else {
            onNotifyMessageArrived(context, (NotificationMessage) message);
        }
    }

    /** Hook: a notification was shown. */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** Hook: the user opened a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
