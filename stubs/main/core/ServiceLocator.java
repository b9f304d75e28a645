// Stand-in for FirebaseApp, the Firebase component registry of the app: get answers one instance
// of a component class, made on first use; context is the application; data collection is on.
// No Firebase project is reached.
package core;

import android.content.Context;

import java.util.HashMap;

public final class ServiceLocator {
    public static ServiceLocator instance;

    public final Context context;
    public final HashMap<Class, Object> components = new HashMap<>();

    public ServiceLocator(Context context) {
        this.context = context;
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator(currentApplication());
        }
        return instance;
    }

    public synchronized Object get(Class component) {
        Object value = components.get(component);
        if (value == null) {
            try {
                value = component.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + component.getName(), e);
            }
            components.put(component, value);
        }
        return value;
    }

    /** Checks that the app was not deleted; it never is here. */
    public void prepare() {
    }

    public boolean isEnabled() {
        return true;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
