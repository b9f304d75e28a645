package taskutil;

import java.util.List;

import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.SnapshotTask;
import tasks.TaskCompletionSource;

/**
 * A task that completes once every task of a list has completed.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static SnapshotTask allOf(List tasks) {
        TaskCompletionSource source = new TaskCompletionSource();
        if (tasks.isEmpty()) {
            source.setResult(null);
            return source.task;
        }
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
}
