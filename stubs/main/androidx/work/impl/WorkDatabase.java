// Stand-in for androidx.work's WorkDatabase (androidx is not served here): the work states,
// changed inside transactions.
package androidx.work.impl;

import shared.WorkSpecDao;

public class WorkDatabase {
    private final WorkSpecDao workSpecDao = new WorkSpecDao();
    private int depth;

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }

    public void beginTransaction() {
        depth++;
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
        depth--;
    }
}
