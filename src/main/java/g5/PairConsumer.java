package g5;

import java.util.function.BiConsumer;

/**
 * Accepts two values.
 */
public interface PairConsumer extends BiConsumer {
}
