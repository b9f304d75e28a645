package checks;

import util.BitMask;

/**
 * The provided-value check under the name the module bindings call; it is util.BitMask's.
 */
public final class ProvideChecks {

    private ProvideChecks() {
    }

    public static <T> T requireProvided(T value) {
        return BitMask.checkNotNull(value);
    }
}
