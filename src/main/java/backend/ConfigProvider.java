package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * The event transport backends by name.
 */
public final class ConfigProvider {
    public final Map<String, EventBackend> backends = new HashMap<>();

    public EventBackend get(String name) {
        return backends.get(name);
    }
}
