package insets;

import android.view.View;

/**
 * Told when a view's window insets change; gives the insets to pass on.
 */
public interface CallbackResult {
    InsetsHolder onApplyWindowInsets(View view, InsetsHolder insets);
}
