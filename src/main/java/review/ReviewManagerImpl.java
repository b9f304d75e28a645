package review;

import android.content.Context;

import games.client.LoggingCall;

import service.ServiceConnector;

/**
 * The in-app review manager of one app. It reaches the Play Store's review service through its
 * connector; here no Play Store is bound, so the connector stays null and a request fails at once.
 */
public final class ReviewManagerImpl {
    public static final LoggingCall logger = new LoggingCall("ReviewService");
    public final String packageName;
    public final ServiceConnector serviceConnector;

    public ReviewManagerImpl(Context context) {
        this.packageName = context.getPackageName();
        this.serviceConnector = null;
    }
}
