// Stand-in for androidx core's NotificationCompat.Builder (shrunk name q_2), with the members the
// app uses: e and f the title and text, g the content intent, b the length limit of a text, c
// auto-cancel, a build; setSmallIcon under its own name. It builds a platform Notification on the
// given channel.
package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class q_2 {
    /** Texts are cut to this many characters, as androidx does. */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public boolean autoCancel;
    public int smallIcon;

    public q_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public q_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public q_2 setSmallIcon(int icon) {
        this.smallIcon = icon;
        return this;
    }

    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setContentTitle(e).setContentText(f).setContentIntent(g).setAutoCancel(autoCancel);
        if (smallIcon != 0) {
            builder.setSmallIcon(smallIcon);
        }
        return builder.build();
    }
}
