package app.work.internal;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import work.Scale;

/**
 * A central location where the WakeLocks created for WorkManager are tracked.
 */
public abstract class WakeLocks {
    public static final String TAG = Scale.tagWithPrefix("WakeLocks");
    /**
     * Weak keys let a lock that is no longer referenced drop out of tracking. WeakHashMap is not
     * thread-safe, so every access synchronises on it.
     */
    public static final WeakHashMap wakeLocks = new WeakHashMap();

    /**
     * @param context a context whose application context provides the power service
     * @param tag     Label used with this WakeLock instance
     * @return the new, not yet acquired WakeLock
     */
    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        String str = "WorkManager: ".concat(tag);
        // A partial wake lock keeps the CPU running. Its tag carries a "WorkManager: " prefix.
        PowerManager.WakeLock newWakeLock = ((PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, str);
        WeakHashMap weakHashMap = wakeLocks;
        synchronized (weakHashMap) {
            weakHashMap.put(newWakeLock, str);
        }
        return newWakeLock;
    }
}
