package crash;

import android.os.Bundle;

/**
 * Receives logged events with their parameters.
 */
public interface EventSink {
    void logEvent(String name, Bundle params);
}
