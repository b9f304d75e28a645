package numeric;

import com.google.common.math.DoubleMath;

/**
 * Compares a float with a double within a tolerance.
 */
public final class FloatTolerance {
    private FloatTolerance() {
    }

    public static boolean isClose(float value, double expected, float tolerance) {
        return DoubleMath.fuzzyEquals(value, expected, tolerance);
    }
}
