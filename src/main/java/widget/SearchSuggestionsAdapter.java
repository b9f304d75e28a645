/*
 * Base for cursor-backed search suggestions: subclasses run the query and turn each row into text,
 * and changeCursor swaps the cursor being shown.
 */
package widget;

import android.app.SearchableInfo;
import android.database.Cursor;
import android.view.View;

import app.cursor.CursorBackedAdapter;

/**
 * Search suggestions from a cursor for a search view.
 */
public abstract class SearchSuggestionsAdapter extends CursorBackedAdapter {
    public View searchView;
    public SearchableInfo searchableInfo;

    public abstract CharSequence convertToString(Cursor cursor);

    public abstract Cursor querySuggestions(SearchableInfo searchable, String query);

    /** Replaces the cursor and closes the old one. */
    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        // Passing in the current cursor again returns early, so that cursor is not closed while it
        // is still shown.
        if (newCursor == old) {
            return;
        }
        cursor = newCursor;
        // A null cursor invalidates the data instead of reporting a change.
        dataValid = newCursor != null;
        if (dataValid) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
        if (old != null) {
            old.close();
        }
    }
}
