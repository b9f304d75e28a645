/*
 * Filter behind a search suggestions adapter. performFiltering runs the suggestions query on the
 * filter's worker thread and packs the resulting cursor. publishResults swaps that cursor into the
 * adapter on the UI thread, and convertResultToString turns a chosen row back into text. The
 * adapter field must be set before filtering, to an object that is both a SearchSuggestionsAdapter
 * and a CursorBackedAdapter, or the casts fail.
 */
package app.cursor;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import widget.SearchSuggestionsAdapter;

public final class SuggestionFilter extends Filter {
    public FilterClient adapter;

    @Override
    public final CharSequence convertResultToString(final Object o) {
        return ((SearchSuggestionsAdapter) adapter).convertToString((Cursor) o);
    }

    @Override
    public final Filter.FilterResults performFiltering(final CharSequence charSequence) {
        final SearchSuggestionsAdapter suggestionsAdapter = (SearchSuggestionsAdapter) adapter;
        final String query;
        // A null constraint is treated as the empty query, so clearing the search text still runs
        // a query.
        if (charSequence == null) {
            query = "";
        } else {
            query = charSequence.toString();
        }
        final View searchView = suggestionsAdapter.searchView;
        Cursor cursor;
        // 0 is View.VISIBLE. The query runs only when both the view and its window are visible; a
        // hidden search box gets an empty result without querying.
        if (searchView.getVisibility() == 0 && searchView.getWindowVisibility() == 0) {
            try {
                cursor = suggestionsAdapter.querySuggestions(suggestionsAdapter.searchableInfo, query);
                if (cursor != null) {
                    // getCount is called here, on the worker thread and inside the try, so a
                    // cursor that fails while counting is logged and turned into no results.
                    cursor.getCount();
                }
            } catch (final RuntimeException t) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", t);
                cursor = null;
            }
        } else {
            cursor = null;
        }
        final Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            // No cursor gives count 0 and null values, which publishResults ignores, leaving the
            // current cursor in place.
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(final CharSequence charSequence, final Filter.FilterResults filterResults) {
        final FilterClient adapter = this.adapter;
        final Cursor c = ((CursorBackedAdapter) adapter).cursor;
        final Object values = filterResults.values;
        // The cursor is swapped only for a new, non-null result; a null result or the same cursor
        // again leaves the adapter untouched.
        if (values != null && values != c) {
            ((SearchSuggestionsAdapter) adapter).changeCursor((Cursor) values);
        }
    }
}
