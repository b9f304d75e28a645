package K;

import android.view.View;

/**
 * Stand-in for androidx.core's OnApplyWindowInsetsListener (R8 name m_2).
 */
public interface m_2 {
    Y_2 c(View view, Y_2 insets);
}
