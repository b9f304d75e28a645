package mapping;

import android.database.sqlite.SQLiteDatabase;

/**
 * A database open-helper's callback: the schema version and what to do on create and upgrade.
 */
public abstract class MapBuilder {
    public final int version;

    public MapBuilder(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
