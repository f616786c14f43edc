/*
 * Posts one ongoing, low-importance notification titled with the app's label; tapping it starts
 * the package's launch intent. show creates the channel on every call before posting, so no
 * earlier setup step is needed. A repeated show replaces the same notification because the id is
 * fixed.
 */
package com.solrovia.discover.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solrovia.discover.R;

/**
 * The resident (ongoing) notification; tapping it opens the launcher screen.
 */
public class ConstantNotificationManager {
    /**
     * Public so callers can check or cancel this notification, for example with
     * NotificationUtil.isShowing(notificationId).
     */
    public static final int notificationId = 1001;
    private static final String CHANNEL_ID = "constant_notification";
    private final Context context;

    private ConstantNotificationManager(Context context) {
        // Only the application context is kept, so no Activity is held by this object.
        this.context = context.getApplicationContext();
    }

    /**
     * It holds nothing but the application context, so each call can make a fresh one.
     */
    public static ConstantNotificationManager getInstance(Context context) {
        return new ConstantNotificationManager(context);
    }

    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // refreshes its intent. FLAG_IMMUTABLE stops other apps from filling in that intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(appName)
                .setContentText(context.getString(R.string.constant_notification_text))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
        manager.notify(notificationId, notification);
    }
}
