/*
 * Makes tasks that have already ended: a new SnapshotTask is completed with the result before it
 * is returned.
 */
package futures;

import async.SnapshotTask;

/** Tasks that have already ended. */
public final class TaskFactory {

    private TaskFactory() {
    }

    public static SnapshotTask completed(Object result) {
        SnapshotTask task = new SnapshotTask();
        task.complete(result, null);
        return task;
    }
}
