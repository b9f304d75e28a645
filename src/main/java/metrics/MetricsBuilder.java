package metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects client metrics before they are sent.
 */
public final class MetricsBuilder {
    public final Map values = new HashMap();
}
