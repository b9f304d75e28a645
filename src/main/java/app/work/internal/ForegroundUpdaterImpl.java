package app.work.internal;

import java.util.HashMap;
import java.util.Map;

import work.ForegroundUpdater;

/**
 * Keeps the foreground notification of each worker id; its tasks run on the task executor.
 */
public final class ForegroundUpdaterImpl implements ForegroundUpdater {
    public final Object taskExecutor;
    public final Map foregroundIds = new HashMap();

    public ForegroundUpdaterImpl(Object taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
