package app.instant;

import java.lang.reflect.Method;

import android.content.pm.PackageManager;

/**
 * Wraps one PackageManager for the instant-app check; the reflective isInstantApp method is found
 * once for all.
 */
public final class SearchStack {
    public static Method instantAppMethod;
    public final PackageManager packageManager;

    public SearchStack(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
