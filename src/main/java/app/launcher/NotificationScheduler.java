/*
 * Schedules one local notification two days ahead. Its run method builds the notification and
 * packs it, with id 1, into a broadcast intent for the publisher receiver. It then sets a wake-up
 * alarm on the elapsed-realtime clock to deliver it.
 */
package app.launcher;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.rensalix.MyNotificationPublisher;

public final class NotificationScheduler implements Runnable {

  public final long delayMillis;
  public final String title;
  public final String message;
  public final NotificationBuilder notificationBuilder;

  public NotificationScheduler(NotificationBuilder notificationBuilder,
      String title, String message) {
    this.title = title;
    this.message = message;
    // Two days is 2 × 86,400,000 = 172,800,000 ms.
    this.delayMillis = DateUtils.DAY_IN_MILLIS * 2;
    this.notificationBuilder = notificationBuilder;
  }

  @Override
  public void run() {
    Activity activity = notificationBuilder.activity;
    try {
      Intent notificationIntent =
              new Intent(activity,
                      MyNotificationPublisher.class);
      notificationIntent.putExtra("notification-id", 1);
      notificationIntent.putExtra("notification",
              notificationBuilder.buildNotification(title, message));
      // The intent and request code 0 are the same on every run, and FLAG_UPDATE_CURRENT is set,
      // so rescheduling replaces the pending alarm rather than adding a second one.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(
              activity, 0,
              notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      AlarmManager alarmManager =
              (AlarmManager) activity
                      .getSystemService(Context.ALARM_SERVICE);
      // Elapsed realtime keeps counting through sleep and ignores wall-clock changes, so the delay
      // stays two days of real time.
      long futureInMillis = SystemClock.elapsedRealtime() + delayMillis;
      alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
              futureInMillis, pendingIntent);
    } catch (RuntimeException e) {
      // Any failure while scheduling is swallowed, and no alarm is set.
      e.getMessage();
    }
  }
}
