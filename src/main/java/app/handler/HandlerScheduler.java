package app.handler;

import android.os.Handler;

import io.reactivex.schedulers.Schedulers;

import reactive.TaskScheduler;

/**
 * A scheduler that runs its work on a Handler's thread.
 */
public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        super(Schedulers.from(handler::post));
        this.handler = handler;
    }
}
