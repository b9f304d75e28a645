/*
 * Forwards a window's fits-system-windows flag to Window.setDecorFitsSystemWindows unchanged.
 */
package ui;

import android.view.Window;

/**
 * Window inset settings.
 */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void setFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
