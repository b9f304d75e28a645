/*
 * Runs one SQL query on the SQLiteDatabase given to apply and returns a list with one
 * DeliveryContext per distinct backend name and priority pair that has at least one stored event.
 */
package app.factory;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import delivery.DeliveryContext;

import eventstore.RowFunction;

/**
 * Kind 2 lists the delivery contexts that have stored events.
 */
public final class QueryCallback implements RowFunction {
    public final int kind;

    public QueryCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        List<DeliveryContext> contexts = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading a row throws; no matching rows
        // gives an empty list.
        try (Cursor cursor = ((SQLiteDatabase) value).rawQuery("SELECT distinct t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new DeliveryContext(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return contexts;
    }
}
