package notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channel (API 26+), named after the app.
 */
public final class NotificationChannels {
    public static boolean initialized;

    private NotificationChannels() {
    }

    /** Loads the channel settings; they are constants here. */
    public static void initialize() {
        initialized = true;
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
