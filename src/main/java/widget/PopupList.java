/*
 * Shows a popup below its anchor view, or re-anchors it when it is already showing; dismiss closes
 * it.
 */
package widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A list shown in a popup below its anchor view.
 */
public final class PopupList {
    public final PopupWindow popup;
    public final View anchor;

    public PopupList(PopupWindow popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    public void show() {
        if (popup.isShowing()) {
            // A width and height of -1 keep the popup's current size while it moves to the anchor.
            popup.update(anchor, -1, -1);
        } else {
            popup.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }
}
