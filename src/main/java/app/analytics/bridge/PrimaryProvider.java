package app.analytics.bridge;

import android.content.Context;

import service.ServiceOptions;

/** A service that the bridge's kind 0 builds for the application context and its options. */
public final class PrimaryProvider {
    public final Context context;
    public final ServiceOptions options;

    public PrimaryProvider(Context context, ServiceOptions options) {
        this.context = context;
        this.options = options;
    }
}
