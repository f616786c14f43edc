/*
 * Checks the status bar for one of this app's notifications by id. It uses the shared application
 * context, so callers pass no context.
 */
package com.solrovia.mobo.sdk.util;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.solrovia.commonlib.CommonLib;

public class NotificationUtil {
    /**
     * Whether the app has a notification with this id in the status bar now.
     */
    public static boolean isShowing(int id) {
        NotificationManager manager = (NotificationManager) CommonLib.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The list holds only this app's posted notifications, and matching on the id alone
        // ignores tags.
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (notification.getId() == id) {
                return true;
            }
        }
        return false;
    }
}
