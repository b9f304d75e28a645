/*
 * A single scheduler, made at class load, posting work to the main looper's Handler.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's scheduler.
 */
public final class SchedulerHolder {
    public static final HandlerScheduler SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private SchedulerHolder() {
    }
}
