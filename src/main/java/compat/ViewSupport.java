package compat;

import android.view.View;

import K.Y_2;
import K.m_2;

/**
 * View helpers of the launcher (androidx ViewCompat's part it uses).
 */
public final class ViewSupport {
    private ViewSupport() {
    }

    /**
     * Hands the view's window insets to listener each time they are applied. When the listener
     * returns null the insets pass on unchanged.
     */
    public static void setInsetsListener(View view, final m_2 listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            Y_2 result = listener.c(v, new Y_2(insets));
            return result == null ? insets : result.toWindowInsets();
        });
    }
}
