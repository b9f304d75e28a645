/*
 * Wraps a SQLiteDatabase and passes queries and transaction calls straight through.
 * assertNotMainThread throws on the main thread unless allowMainThreadQueries is set; query and
 * the transaction methods never call it themselves.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

/**
 * A SQLite database whose queries must not run on the main thread.
 */
public final class Database {
    public final SQLiteDatabase db;
    public boolean allowMainThreadQueries;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public void assertNotMainThread() {
        // A thread without a looper gets null from myLooper, which differs from the main looper,
        // so the check passes.
        if (!allowMainThreadQueries && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public Cursor query(SqlQuery query) {
        // The arguments are a copy of the bound strings, so later binds leave this call's values
        // unchanged.
        return db.rawQuery(query.sql, query.arguments());
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
