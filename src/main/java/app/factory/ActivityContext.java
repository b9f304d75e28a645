package app.factory;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Holds an Android Activity together with the executor that dialog button
 * actions are run on.
 */
public final class ActivityContext {

    /**
     * May be null. Callers check it before showing any UI.
     */
    public final Activity activity;
    public final Executor executor;

    public ActivityContext(Activity activity, Executor executor) {
        this.activity = activity;
        this.executor = executor;
    }

}
