package review;

import android.app.PendingIntent;

/**
 * A review token: the intent that starts the review, or a no-op token that does nothing.
 */
public final class ReviewTokenImpl implements ReviewToken {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewTokenImpl(PendingIntent pendingIntent, boolean isNoOp) {
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }
}
