package tasks;

import android.app.Activity;

import app.factory.ViewRunnable;

/**
 * A task that hands work to the UI thread, by kind. Kind 3 (AdManager): the banner is sized and
 * ads are started (ViewRunnable's banner case) on the activity's UI thread.
 */
public final class ExecutableTask implements Runnable {
    /** ViewRunnable's banner case, the one after its numbered cases. */
    public static final int START_BANNER = 24;

    public final Object target;
    public final Object activity;
    public final Object view;
    public final int kind;

    public ExecutableTask(Object target, Object activity, Object view, int kind) {
        this.target = target;
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Activity) activity).runOnUiThread(new ViewRunnable(START_BANNER, this, view));
    }
}
