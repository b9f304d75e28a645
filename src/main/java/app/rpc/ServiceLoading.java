package app.rpc;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Finds the implementations of a service: the known classes that load, then what the service
 * loader finds, in the given order.
 */
public final class ServiceLoading {
    private ServiceLoading() {
    }

    public static List loadAll(Class type, List knownClasses, ClassLoader classLoader, ProviderPriority order) {
        List found = new ArrayList();
        for (Object known : knownClasses) {
            try {
                found.add(((Class) known).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                // a known class that is not there is skipped
            }
        }
        for (Object provider : ServiceLoader.load(type, classLoader)) {
            found.add(provider);
        }
        found.sort(order);
        return found;
    }
}
