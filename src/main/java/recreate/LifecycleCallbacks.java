/*
 * Application lifecycle callbacks that watch a single activity and drop their reference to it once
 * it is destroyed. Every other callback does nothing.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated through its activity thread; token is the activity's
 * token once the relaunch was requested.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object token;

    public LifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Compared by identity, so destroying any other activity leaves the field unchanged.
        if (destroyed == activity) {
            // Clearing the field stops these callbacks from keeping the destroyed activity
            // reachable.
            activity = null;
        }
    }
}
