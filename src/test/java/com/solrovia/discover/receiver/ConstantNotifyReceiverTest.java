/*
 * Sends ACTION_USER_PRESENT broadcasts to the application and checks the ongoing notification the
 * receiver posts and the time it keeps in preferences. The first test checks the notification's
 * title, ongoing flag and launch intent. The second rewrites the stored time to 31 INTERVAL_UNITs
 * in the past. This exercises the thirty-minute rule both with the notification gone and with it
 * still showing.
 */
package com.solrovia.discover.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solrovia.commonlib.events.TimeConstants;
import com.solrovia.discover.notification.ConstantNotificationManager;
import com.solrovia.mobo.sdk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantNotifyReceiverTest {
    /**
     * Preference key under which the test expects the receiver to keep the time of its last post.
     */
    private static final String LAST_TIME = "constant_notification_last_time";
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void broadcast() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Idling the main looper delivers the broadcast, so the receiver has run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstBroadcastPostsTheNotificationAndSavesTheTime() {
        long before = System.currentTimeMillis();
        broadcast();
        assertEquals(1, manager.getActiveNotifications().length);
        Notification notification = shadowOf(manager).getNotification(ConstantNotificationManager.notificationId);
        assertEquals("Solrovia", shadowOf(notification).getContentTitle().toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), open.getComponent());
        // The saved time must be no earlier than the moment taken just before the broadcast.
        assertTrue(PreferenceUtil.getLong(app, LAST_TIME, 0) >= before);
    }

    @Test
    public void postsAgainOnlyAfterThirtyMinutesWithTheNotificationGone() {
        broadcast();
        // After cancelling, nothing is showing but the saved time is still recent, so the next
        // broadcast must post nothing.
        manager.cancelAll();
        broadcast();
        assertEquals("within 30 minutes", 0, manager.getActiveNotifications().length);

        // Moving the saved time 31 intervals back, past the thirty minutes the messages name, with
        // nothing showing, makes the next broadcast post again.
        PreferenceUtil.putLong(app, LAST_TIME, System.currentTimeMillis() - 31 * TimeConstants.INTERVAL_UNIT);
        broadcast();
        assertEquals("after 30 minutes, gone", 1, manager.getActiveNotifications().length);

        // The notification from the previous step is still up. The test expects the receiver to
        // leave this old time in place rather than save a new one.
        long stored = System.currentTimeMillis() - 31 * TimeConstants.INTERVAL_UNIT;
        PreferenceUtil.putLong(app, LAST_TIME, stored);
        broadcast();
        assertEquals("after 30 minutes, still showing", stored, PreferenceUtil.getLong(app, LAST_TIME, 0));
    }
}
