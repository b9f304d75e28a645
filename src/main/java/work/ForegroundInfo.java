package work;

import android.app.Notification;

/**
 * The notification shown while a worker runs in the foreground, and its id.
 */
public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;

    public ForegroundInfo(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
