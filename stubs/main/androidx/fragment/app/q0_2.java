// Stand-in for androidx.fragment's transition implementation (obfuscated q0_2): b sets a view's
// transition epicenter (kept on the view as a tag here).
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class q0_2 {
    public static void b(View view, Rect epicenter) {
        if (view != null) {
            view.setTag(epicenter);
        }
    }
}
