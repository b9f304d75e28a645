/*
 * DataSetObserver that forwards data events to one of two targets by kind. Kind 0 keeps a
 * CursorBackedAdapter's dataValid flag in step and passes each event on to that adapter's own
 * observers. Any other kind drives a PopupList, refreshing it on change and dismissing it on
 * invalidation.
 */
package app.cursor;

import android.database.DataSetObserver;

import widget.PopupList;

public final class DataSetChangeObserver extends DataSetObserver {

    public final Object target;
    public final int kind;

    public DataSetChangeObserver(final Object o, final int kind) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            default:
                final PopupList popupList = (PopupList) this.target;
                // The popup is re-shown only if it is already showing, so a data change never
                // opens a hidden list.
                if (popupList.popup.isShowing()) {
                    popupList.show();
                    break;
                }
                break;
            case 0:
                final CursorBackedAdapter cursorBackedAdapter = (CursorBackedAdapter) this.target;
                // The flag is set before notifying, so observers that read the adapter see its
                // data as valid.
                cursorBackedAdapter.dataValid = true;
                cursorBackedAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (this.kind) {
            default:
                ((PopupList) this.target).dismiss();
                break;
            case 0:
                final CursorBackedAdapter cursorBackedAdapter = (CursorBackedAdapter) this.target;
                // Cleared before the notification, so listeners reacting to invalidation already
                // see the adapter as holding no valid data.
                cursorBackedAdapter.dataValid = false;
                cursorBackedAdapter.notifyDataSetInvalidated();
                break;
        }
    }
}
