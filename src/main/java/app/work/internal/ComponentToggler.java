/*
 * Enables or disables one of the app's own manifest components by class through the
 * PackageManager, and logs the outcome under TAG. Any exception from the call is caught and
 * logged, so callers never see a failure.
 */
package app.work.internal;

import android.content.ComponentName;
import android.content.Context;

import text.StringHelpers;

import work.Scale;

/**
 * Internal class for toggling components
 */
public abstract class ComponentToggler {
    public static final String TAG = Scale.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        String state = enabled ? "enabled" : "disabled";
        String tag = TAG;
        try {
            // The new state is COMPONENT_ENABLED_STATE_ENABLED (1) or
            // COMPONENT_ENABLED_STATE_DISABLED (2), and the flag DONT_KILL_APP (1) keeps the
            // running process alive while the change is applied.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Scale.get().debug(tag, cls.getName() + " " + state);
        } catch (Exception e) {
            Scale.get().debug(tag, StringHelpers.concat(cls.getName(), " could not be ", state), e);
        }
    }
}
