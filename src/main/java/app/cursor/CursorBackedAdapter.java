package app.cursor;

import android.database.Cursor;
import android.widget.BaseAdapter;

/**
 * A list adapter over a Cursor: whether its data is valid, and whether it re-queries the cursor
 * when the cursor's content changes.
 */
public abstract class CursorBackedAdapter extends BaseAdapter implements FilterClient {
    public boolean autoRequery;
    public boolean dataValid;
    public Cursor cursor;
}
