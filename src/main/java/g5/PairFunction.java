package g5;

import java.util.function.BiFunction;

/**
 * A function of two values.
 */
public interface PairFunction extends BiFunction {
}
