// Stand-in for androidx.work's ListenableWorker (androidx is not served here): a unit of
// background work with its id, whether it runs in the foreground, and its foreground notice.
package androidx.work;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public abstract class ListenableWorker {
    private final UUID id = UUID.randomUUID();
    private boolean runInForeground;

    public final UUID getId() {
        return id;
    }

    public final void setRunInForeground(boolean value) {
        runInForeground = value;
    }

    /** The notification to show while in the foreground; none unless a worker gives one. */
    public ListenableFuture getForegroundInfoAsync() {
        return Futures.immediateFailedFuture(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for getForegroundInfoAsync()"));
    }
}
