package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored events' database: its clock and limits, and the dropped-event counts.
 */
public final class EventDatabase {
    public final SQLiteDatabase database;
    public final Clock clock;
    public final Config config;
    public final Map<String, Integer> dropped = new HashMap<>();

    public EventDatabase(SQLiteDatabase database, Clock clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void recordDropped(int count, Object reason, String transportName) {
        dropped.merge(transportName + "/" + reason, count, Integer::sum);
    }

    /** Runs the function in a transaction and returns its result. */
    public Object runInTransaction(RowFunction function) {
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Applies the function to the cursor and closes it. */
    public static Object withCursor(Cursor cursor, RowFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Tells the time. */
    public interface Clock {
        long getTime();
    }

    /** How long events are kept. */
    public static final class Config {
        public final long cleanUpAgeMs;

        public Config(long cleanUpAgeMs) {
            this.cleanUpAgeMs = cleanUpAgeMs;
        }
    }
}
