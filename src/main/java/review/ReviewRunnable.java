package review;

import tasks.TaskCompletionSource;

/**
 * A review request step: kind 0 asks the review service, kind 1 runs the request once bound.
 * Without a bound service the task fails.
 */
public final class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object next;
    public final int kind;

    public ReviewRunnable(Object owner, TaskCompletionSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Runnable) next).run();
            return;
        }
        source.trySetException(new IllegalStateException("Review service not bound"));
    }
}
