/*
 * Watches one activity for one form through application lifecycle callbacks; only the destroy
 * callback acts, and every other callback is empty.
 */
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Dismisses a shown consent form when the activity it was shown over is destroyed.
 */
public final class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormImpl form;
    public final Activity activity;

    public LifecycleWatcher(ConsentFormImpl form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // The identity check ignores other activities, and the null check turns any destroy event
        // after the first dismissal into a no-op.
        if (destroyed == activity && form.dialog != null) {
            form.dialog.dismiss();
            form.dialog = null;
            // Unregisters from the form's application once the dialog is gone, so no later
            // lifecycle events reach this watcher.
            form.application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
