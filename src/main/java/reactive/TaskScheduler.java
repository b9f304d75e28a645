package reactive;

import io.reactivex.Scheduler;

/**
 * An RxJava scheduler that hands its work to another scheduler.
 */
public class TaskScheduler extends Scheduler {
    public final Scheduler delegate;

    public TaskScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }
}
