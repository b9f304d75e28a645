package container;

import java.util.HashMap;
import java.util.Map;

/**
 * The components registered so far, by type.
 */
public class DependencyContainer {
    public final Map<Class, Object> components = new HashMap<>();

    public Object get(Class type) {
        return components.get(type);
    }
}
