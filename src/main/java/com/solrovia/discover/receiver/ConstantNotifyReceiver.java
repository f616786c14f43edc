/*
 * Shows the constant notification when a broadcast arrives, at most once per 30 units of
 * TimeConstants.INTERVAL_UNIT. The time of the last show is kept in preferences under
 * constant_notification_last_time and read back on each broadcast.
 */
package com.solrovia.discover.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrovia.commonlib.events.TimeConstants;
import com.solrovia.discover.notification.ConstantNotificationManager;
import com.solrovia.mobo.sdk.util.NotificationUtil;
import com.solrovia.mobo.sdk.util.PreferenceUtil;

public class ConstantNotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The default of 0 lets the very first broadcast pass the time check.
        long lastTime = PreferenceUtil.getLong(context,"constant_notification_last_time",0L);
        long now = System.currentTimeMillis();
        // Both must hold: enough time since the last show, and the notification not already
        // showing. Otherwise nothing is shown or stored.
        if(now - lastTime >= 30L* TimeConstants.INTERVAL_UNIT && !NotificationUtil.isShowing(ConstantNotificationManager.notificationId)){
            //显示
            ConstantNotificationManager.getInstance(context).show();
            // The time is stored only after a show, so skipped broadcasts never push the next show
            // back.
            PreferenceUtil.putLong(context,"constant_notification_last_time",now);
        }
    }
}
