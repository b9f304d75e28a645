package callbacks;

import android.database.Cursor;

import java.util.Map;

import eventstore.RowFunction;

import logs.DroppedEventsSummary;

import tasks.PendingTask;
import tasks.TaskContinuation;

/**
 * Kind 3 sums the dropped-event rows of a cursor into a summary; kind 8 gives the first task's
 * result once both fetched and active config tasks are done.
 */
public final class TripleCallback implements RowFunction, TaskContinuation {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        Map counts = (Map) second;
        while (cursor.moveToNext()) {
            String key = cursor.getString(0) + "/" + cursor.getInt(1);
            counts.merge(key, cursor.getLong(2), (a, b) -> (Long) a + (Long) b);
        }
        return new DroppedEventsSummary(counts);
    }

    @Override
    public Object then(PendingTask task) {
        return ((PendingTask) second).getResult();
    }
}
