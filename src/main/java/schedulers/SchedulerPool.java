package schedulers;

import io.reactivex.schedulers.Schedulers;

import reactive.TaskScheduler;

/**
 * The shared schedulers: primary for blocking input and output, secondary for computation.
 */
public final class SchedulerPool {
    public static final TaskScheduler primary = new TaskScheduler(Schedulers.io());
    public static final TaskScheduler secondary = new TaskScheduler(Schedulers.computation());

    private SchedulerPool() {
    }
}
