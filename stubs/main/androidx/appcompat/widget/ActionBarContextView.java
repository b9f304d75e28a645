// Stand-in for androidx appcompat's ActionBarContextView (the contextual action bar), as far as its
// visibility animation listener uses it: t is the running animation, a shows the bar when the
// animation starts, b sets the final visibility when it ends.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
    public Object t;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void a(ActionBarContextView view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
