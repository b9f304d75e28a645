/*
 * Stops the work for one spec id inside a database transaction, either as a foreground stop or as
 * a normal stop. The processor's foreground map is read under its lock before the stop is chosen.
 * A non-interrupted stop of work that is not in the foreground may first change its stored state.
 * The transaction commits after the result is logged.
 */
package app.work.internal;

import androidx.work.impl.WorkDatabase;

import impl.Processor;
import impl.WorkManagerImpl;

import shared.WorkSpecDao;

import work.Scale;

public final class StopWorkRunnable implements Runnable {
    public static final String TAG = Scale.tagWithPrefix("StopWorkRunnable");
    public final boolean interrupted;
    public final WorkManagerImpl workerWrapper;
    public final String workSpecId;

    public StopWorkRunnable(WorkManagerImpl workManager, String workSpecId, boolean interrupted) {
        this.workerWrapper = workManager;
        this.workSpecId = workSpecId;
        this.interrupted = interrupted;
    }

    @Override
    public final void run() {
        WorkManagerImpl workManager = this.workerWrapper;
        WorkDatabase workDatabase = workManager.workDatabase;
        Processor processor = workManager.processor;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try {
            String id = this.workSpecId;
            boolean containsKey;
            // The processor's lock is held only to read the foreground map.
            synchronized (processor.lock) {
                containsKey = processor.foregroundWorkMap.containsKey(id);
            }
            boolean stopped;
            // An interrupted stop only stops foreground work and never touches the stored state.
            if (this.interrupted) {
                stopped = this.workerWrapper.processor.stopForegroundWork(this.workSpecId);
            } else {
                // Only work that is not in the foreground and has stored state 2 is moved to state
                // 1 before it is stopped.
                if (!containsKey && workSpecDao.getState(this.workSpecId) == 2) {
                    workSpecDao.setState(1, this.workSpecId);
                }
                stopped = this.workerWrapper.processor.stopWork(this.workSpecId);
            }
            Scale.get().debug(TAG, "StopWorkRunnable for " + this.workSpecId + "; Processor.stopWork = " + stopped);
            // The state change commits only if stopping and logging do not throw; otherwise
            // endTransaction rolls it back.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
