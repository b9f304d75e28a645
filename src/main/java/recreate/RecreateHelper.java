package recreate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective access for recreating an activity through its activity thread on API 26 and 27:
 * the activity's token and main thread, the thread's relaunch method and the fields that tell a
 * relaunch apart. A member the platform lacks stays null (the caller then recreates plainly).
 */
public final class RecreateHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = field(Activity.class, "mMainThread");
    public static final Field tokenField = field(Activity.class, "mToken");
    public static final Field primaryField = field(Activity.class, "mChangingConfigurations");
    public static final Field fallbackField = field(Activity.class, "mFinished");
    public static final Method attachMethod = relaunchMethod();

    private RecreateHelper() {
    }

    private static Field field(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method relaunchMethod() {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            for (Method method : thread.getDeclaredMethods()) {
                if (method.getName().equals("requestRelaunchActivity") && method.getParameterTypes().length == 9) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (Throwable e) {
            // no relaunch method on this platform
        }
        return null;
    }
}
