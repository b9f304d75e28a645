package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationPublisherTest {
    @Test
    public void theReminderIsPostedOnTheAppChannel() {
        Application app = RuntimeEnvironment.getApplication();
        Notification reminder = new Notification.Builder(app, app.getPackageName())
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("Reminder").build();
        Intent intent = new Intent(app, MyNotificationPublisher.class)
                .putExtra("notification-id", 1).putExtra("notification", reminder);

        new MyNotificationPublisher().onReceive(app, intent);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel(app.getPackageName()));
        assertEquals("Reminder", shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
    }
}
