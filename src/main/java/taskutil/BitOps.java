/*
 * Makes tasks already finished with a given result or exception. The task is new, so the try call
 * always succeeds, and listeners added later run at once.
 */
package taskutil;

import tasks.SnapshotTask;

/**
 * Tasks that are complete from the start.
 */
public final class BitOps {
    private BitOps() {
    }

    public static SnapshotTask forResult(Object result) {
        SnapshotTask task = new SnapshotTask();
        task.trySetResult(result);
        return task;
    }

    public static SnapshotTask forException(Exception exception) {
        SnapshotTask task = new SnapshotTask();
        task.trySetException(exception);
        return task;
    }
}
