package insets;

import graphics.InsetValues;

import java.util.HashMap;
import java.util.Map;

/**
 * The insets of each type (a bit mask), and which types are visible.
 */
public final class InsetsSet {
    public final Map<Integer, InsetValues> insets = new HashMap<>();
    public int visibleTypes;

    public boolean isVisible(int typeMask) {
        return (visibleTypes & typeMask) != 0;
    }

    /** The insets of the types in the mask (-1: all), zero where none are set. */
    public InsetValues getInsets(int typeMask) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        for (Map.Entry<Integer, InsetValues> entry : insets.entrySet()) {
            if ((entry.getKey() & typeMask) != 0) {
                InsetValues value = entry.getValue();
                left = Math.max(left, value.left);
                top = Math.max(top, value.top);
                right = Math.max(right, value.right);
                bottom = Math.max(bottom, value.bottom);
            }
        }
        return new InsetValues(left, top, right, bottom);
    }
}
