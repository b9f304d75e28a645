package services;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's component container (Firebase's app object): one default instance, its context, and
 * one component of each class, made on first request.
 */
public final class ServiceLocator {
    private static ServiceLocator instance;
    private final Map<Class, Object> components = new HashMap<>();
    public Context context;
    public boolean dataCollectionEnabled = true;
    public boolean deleted;

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    /** The component of the given class, made with its no-argument constructor the first time. */
    public synchronized Object get(Class type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component of " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }

    public boolean isEnabled() {
        return dataCollectionEnabled;
    }

    /** Fails once the app object is deleted. */
    public void prepare() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
