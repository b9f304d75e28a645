/*
 * Holds a task's one-time outcome under a single lock and runs its listeners once it completes.
 * trySetResult and trySetException each set the complete flag under the lock, so only the first of
 * them wins. The winner then runs a snapshot of the queued listeners outside the lock. The typed
 * add methods wrap their callbacks in a CompleteListener that checks the outcome before calling
 * on, some through an executor.
 */
package tasks;

import android.app.Activity;

import app.tasks.SuccessCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import reactive.ValueObserver;

/**
 * A Play services task that completes once, with a result or a failure (or is canceled), and
 * then tells its listeners (at once for a listener added after completion).
 */
public class PendingTask extends Task {
    /**
     * Every field below is read and written only while holding this lock.
     */
    public final Object lock = new Object();
    private final List<CompleteListener> listeners = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception failure;

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A task is successful only when complete, not canceled and without a failure, so a
            // null result still counts as success.
            return complete && !canceled && failure == null;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            // Reading before completion throws. A stored failure is rethrown wrapped in a
            // RuntimeException rather than returned.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (failure != null) {
                throw new RuntimeException(failure);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return failure;
        }
    }

    public final PendingTask addOnCompleteListener(CompleteListener listener) {
        synchronized (lock) {
            // The check and the add happen under one lock. A listener added while the task
            // completes is either queued and notified later, or sees complete and is called here,
            // so it runs exactly once.
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // The listener runs on the adding thread, outside the lock.
        listener.onComplete(this);
        return this;
    }

    /** Completes with a result; false if already complete. */
    public final boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        notifyListeners();
        return true;
    }

    /** Completes with a failure; false if already complete. */
    public final boolean trySetException(Exception error) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            failure = error;
        }
        notifyListeners();
        return true;
    }

    private void notifyListeners() {
        List<CompleteListener> toNotify;
        synchronized (lock) {
            // The list is copied and cleared under the lock, and the listeners run after the lock
            // is released. The lock is therefore not held while listener code runs, and any
            // listener added from there runs at once.
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListener listener : toNotify) {
            listener.onComplete(this);
        }
    }

    /**
     * The success, failure and completion listeners of the games and review calls, each under the
     * interface its caller implements. Without an executor they are told on the completing thread.
     */
    @Override
    public final PendingTask addResultCallback(final app.tasks.ResultCallback callback) {
        return addOnCompleteListener(new CompleteListener() {
            @Override
            public void onComplete(PendingTask task) {
                if (task.isSuccessful()) {
                    callback.onResult(task.getResult());
                }
            }
        });
    }

    public final PendingTask addListener(app.tasks.ResultCallback callback) {
        return addResultCallback(callback);
    }

    @Override
    public final PendingTask addResultCallback(final Source listener) {
        return addOnCompleteListener(new CompleteListener() {
            @Override
            public void onComplete(PendingTask task) {
                if (task.isSuccessful()) {
                    listener.onSuccess(task.getResult());
                }
            }
        });
    }

    public final PendingTask addSuccessListener(final Executor executor, final ValueObserver observer) {
        return addOnCompleteListener(new CompleteListener() {
            @Override
            public void onComplete(final PendingTask task) {
                // The success check runs on the completing thread; only the call to the observer
                // is posted to the executor.
                if (task.isSuccessful()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            observer.onNext(task.getResult());
                        }
                    });
                }
            }
        });
    }

    public final PendingTask addFailureListener(final Executor executor, final FailureListener listener) {
        return addOnCompleteListener(new CompleteListener() {
            @Override
            public void onComplete(final PendingTask task) {
                // Any outcome that is not a success counts here. getException hands over the
                // stored failure, which is null when none was set.
                if (!task.isSuccessful()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(task.getException());
                        }
                    });
                }
            }
        });
    }

    /** A completion listener of an activity's call. */
    public final PendingTask addActivityListener(Activity activity, final SuccessCallback callback) {
        return addOnCompleteListener(new CompleteListener() {
            @Override
            public void onComplete(PendingTask task) {
                // The callback gets the task on every outcome, unlike the success-only callbacks
                // above.
                callback.onComplete(task);
            }
        });
    }
}
