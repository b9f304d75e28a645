/*
 * Stores a PreferenceEntry as one row of the Preference table, with key and long_value columns.
 */
package prefs;

import android.content.ContentValues;

import db.Database;

/**
 * Inserts or replaces preference rows.
 */
public final class InsertAdapter {
    public final Database database;
    public final int kind;

    public InsertAdapter(Database database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(PreferenceEntry entry) {
        ContentValues values = new ContentValues();
        values.put("key", entry.key);
        values.put("long_value", entry.value);
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE: a clashing row is replaced
        // instead of failing the insert.
        database.db.insertWithOnConflict("Preference", null, values, 5);
    }
}
