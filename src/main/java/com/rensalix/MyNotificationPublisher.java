/*
 * Posts a notification delivered in a broadcast. The intent carries the Notification under
 * "notification" and its id under "notification-id", which defaults to 0. On API 26 and later it
 * first registers a channel built from the package and app names, because notifications need a
 * channel there, and creating an existing channel again is harmless. Any RuntimeException is
 * caught and dropped.
 */
package com.rensalix;

import tracking.AnalyticsTracker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import notify.NotificationChannels;

public class MyNotificationPublisher extends BroadcastReceiver {
    public static final int DEFAULT_NOTIFICATION_ID = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService("notification");
            Notification notification = (Notification) intent.getParcelableExtra("notification");

            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannels.initialize();
                manager.createNotificationChannel(
                        NotificationChannels.createChannel(
                                context.getPackageName(), AnalyticsTracker.getAppName(context)
                        )
                );
            }

            manager.notify(
                    intent.getIntExtra("notification-id", DEFAULT_NOTIFICATION_ID),
                    notification
            );
        } catch (RuntimeException err) {
            err.getMessage();
        }
    }
}
