package K;

import android.view.WindowInsets;

/**
 * Stand-in for androidx.core's WindowInsetsCompat (R8 name Y_2): field a is its implementation.
 */
public final class Y_2 {
    public final W_2 a;

    public Y_2(WindowInsets insets) {
        this.a = new W_2(insets);
    }

    public WindowInsets toWindowInsets() {
        return a.insets;
    }
}
