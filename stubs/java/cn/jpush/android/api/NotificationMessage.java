/*
 * Stand-in for JPush's NotificationMessage: a push notification as the app's receiver gets it.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON object of the custom extras. */
    public String notificationExtras;
}
