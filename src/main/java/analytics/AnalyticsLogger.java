package analytics;

import android.os.Bundle;

/** Logs an analytics event and waits until the analytics side has seen it. */
public interface AnalyticsLogger {
    void logEventAndWait(Bundle bundle);
}
