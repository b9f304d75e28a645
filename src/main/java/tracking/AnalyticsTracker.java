package tracking;

import android.content.Context;

/**
 * The app's name as the launcher shows it (its application label), for shared and shown text.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
