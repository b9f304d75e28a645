/*
 * Builds a notification with the given title and message. Tapping it opens the launcher activity
 * with a fixed data path that the launcher can recognise.
 */
package app.launcher;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.rensalix.AndroidLauncher;

import z.q_2;

public final class NotificationBuilder {

  public final Activity activity;

  public NotificationBuilder(Activity activity) {
    this.activity = activity;
  }

  public Notification buildNotification(String title, String message) {
    Intent notifOpenIntent =
            new Intent(activity, AndroidLauncher.class);
    notifOpenIntent.setData(Uri.parse("/notifopen/currentchallenge"));
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across calls and updates
    // it rather than creating another. FLAG_IMMUTABLE stops the receiving side from altering the
    // intent.
    PendingIntent pendingIntent =
            PendingIntent.getActivity(activity, 0,
                    notifOpenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    q_2 builder =
            new q_2(activity,
                    activity.getPackageName());
    // Title and message are passed through the builder's static helper before they are stored.
    builder.e = q_2.b(title);
    builder.f = q_2.b(message);
    builder.c(true);
    // A notification without a small icon is refused when posted.
    builder.setSmallIcon(android.R.drawable.ic_dialog_info);
    builder.g = pendingIntent;
    return builder.a();
  }
}
