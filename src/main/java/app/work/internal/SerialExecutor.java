package app.work.internal;

import com.google.android.gms.internal.play_billing.Q_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * An {@link Executor} implementation which executes {@link Runnable}
 * sequentially in different threads. This class can be used where we need a
 * serial executor but also want to use different threads for different
 * commands.
 */
public final class SerialExecutor implements Executor {

    public final ArrayDeque tasks;

    public final Executor executor;

    public volatile Runnable active;

    public final Object lock;

   /**
    * Tasks run one at a time, in order, on whatever threads the wrapped executor provides.
    */
   public SerialExecutor(ExecutorService executorService) {
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
        this.executor = executorService;
    }

    public final boolean hasPendingTasks() {
        boolean empty;
        synchronized (this.lock) {
            empty = this.tasks.isEmpty();
        }
        return !empty;
    }

    /**
     * `active` is set under the lock and becomes null when the queue is empty, which lets the next
     * execute() start work again.
     */
    public final void scheduleNext() {
        synchronized (this.lock) {
            this.active = (Runnable) this.tasks.poll();
            Runnable runnable = this.active;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new Q_2(4, this, runnable));
            // A new task starts immediately only when nothing is active; otherwise it waits in the
            // queue.
            if (this.active == null) {
                this.scheduleNext();
            }
        }
    }
}
