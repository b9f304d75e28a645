package K;

import android.graphics.Insets;
import android.view.WindowInsets;

import D.c_2;

/**
 * Stand-in for androidx.core's WindowInsetsCompat.Impl (R8 name W_2) on API 30 and later: g(mask)
 * gives the insets of the given types (androidx's type bits are the platform's: 1 status bars, 2
 * navigation bars, 128 display cutout, ...).
 */
public class W_2 {
    public final WindowInsets insets;

    public W_2(WindowInsets insets) {
        this.insets = insets;
    }

    public c_2 g(int typeMask) {
        Insets value = insets.getInsets(typeMask);
        return new c_2(value.left, value.top, value.right, value.bottom);
    }
}
