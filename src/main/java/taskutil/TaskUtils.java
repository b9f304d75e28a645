/*
 * Builds a task that completes with null once every listed task has completed, whether it
 * succeeded or failed, by counting completions down from the list's size.
 */
package taskutil;

import java.util.List;

import tasks.CompletableTask;
import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.SnapshotTask;
import tasks.TaskCompletionSource;

/**
 * Tasks that complete once every task of a list has completed.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static SnapshotTask allOf(List tasks) {
        TaskCompletionSource source = new TaskCompletionSource();
        // An empty list would never count down, so its task is completed at once.
        if (tasks.isEmpty()) {
            source.setResult(null);
            return source.task;
        }
        // The count sits in a one-element array so the lambda can change it, and is locked because
        // tasks may complete on different threads. With two tasks it goes 2, 1, 0, and the second
        // completion finishes the result.
        int[] remaining = {tasks.size()};
        CompleteListener listener = task -> {
            synchronized (remaining) {
                if (--remaining[0] == 0) {
                    source.trySetResult(null);
                }
            }
        };
        for (Object task : tasks) {
            ((PendingTask) task).addOnCompleteListener(listener);
        }
        return source.task;
    }

    /** A task that completes once both tasks have completed. */
    public static CompletableTask whenBoth(PendingTask first, PendingTask second) {
        java.util.ArrayList both = new java.util.ArrayList();
        both.add(first);
        both.add(second);
        return allOf(both);
    }
}
