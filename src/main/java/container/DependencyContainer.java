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

    /** The registered components that are of the given type. */
    public java.util.Set instancesOf(Class type) {
        java.util.Set found = new java.util.HashSet();
        for (Object component : components.values()) {
            if (type.isInstance(component)) {
                found.add(component);
            }
        }
        return found;
    }
}
