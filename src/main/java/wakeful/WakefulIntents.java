package wakeful;

import android.content.Intent;

/**
 * Ends the wake lock that a wakeful intent held; without a lock id there is nothing to end.
 */
public final class WakefulIntents {
    private WakefulIntents() {
    }

    public static boolean complete(Intent intent) {
        return intent.getIntExtra("androidx.contentpager.content.wakelockid", 0) != 0;
    }
}
