package tasks;

import android.app.Application;

import recreate.LifecycleCallbacks;

/**
 * Steps of recreating an activity, by kind: 15 hands the callback the activity's token, 16
 * unregisters the callback from the application.
 */
public final class ReflectTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReflectTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((LifecycleCallbacks) first).token = second;
                return;
            case 16:
                ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
                return;
            default:
                return;
        }
    }
}
