/*
 * When a request's pending task completes, this listener takes that request's completion source
 * out of the connector's pending sources.
 */
package callbacks;

import service.ServiceConnector;

import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.TaskCompletionSource;

/**
 * Kind 6: when a request's task completes, the connector stops tracking its source.
 */
public final class TaskCallback implements CompleteListener {
    public final int kind;
    public final ServiceConnector connector;
    public final TaskCompletionSource source;

    public TaskCallback(int kind, ServiceConnector connector, TaskCompletionSource source) {
        this.kind = kind;
        this.connector = connector;
        this.source = source;
    }

    @Override
    public void onComplete(PendingTask task) {
        // The removal runs under the connector's lock, so it is serialized with any other code
        // that holds that lock.
        synchronized (connector.lock) {
            // The source is removed whatever the task's outcome, since the task itself is never
            // read.
            connector.pendingSources.remove(source);
        }
    }
}
