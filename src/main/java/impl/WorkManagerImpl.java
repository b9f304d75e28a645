/*
 * Pairs the work database with the Processor that tracks running work ids; both are fixed at
 * construction.
 */
package impl;

import androidx.work.impl.WorkDatabase;

/**
 * Background work's database and processor.
 */
public final class WorkManagerImpl {
    public final WorkDatabase workDatabase;
    public final Processor processor;

    public WorkManagerImpl(WorkDatabase workDatabase, Processor processor) {
        this.workDatabase = workDatabase;
        this.processor = processor;
    }
}
