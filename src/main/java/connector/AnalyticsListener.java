package connector;

import android.os.Bundle;

/**
 * Receives analytics events by id with their extras.
 */
public interface AnalyticsListener {
    void onEvent(int id, Bundle extras);
}
