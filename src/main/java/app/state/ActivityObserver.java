/*
 * As lifecycle callbacks, it emits each resumed activity's class name on a PublishSubject and
 * ignores every other lifecycle event.
 */
package app.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.rx.EventSubject;

/**
 * Puts the name of each resumed activity on its event subject.
 */
public final class ActivityObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * A PublishSubject, so subscribers see only resumes that happen after they subscribe.
     */
    public final EventSubject events = new EventSubject();

    @Override
    public void onActivityResumed(Activity activity) {
        // Subscribers receive the fully qualified subclass name synchronously, on the thread
        // delivering the callback.
        events.onNext(activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
