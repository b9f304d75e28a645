package analytics;

import android.os.Bundle;

/** Receives the events the analytics side reports back. */
public interface AnalyticsReceiver {
    void onAnalyticsEvent(String name, Bundle params);
}
