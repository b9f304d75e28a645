/*
 * Stores two providers, checking each for null as it is stored, so a missing one fails at
 * construction with its 1-based argument index.
 */
package app.game;

import javax.inject.Provider;


public final class HelpMenuFactory {

    public final Provider first;

    public final Provider second;

    public HelpMenuFactory(Provider deps, Provider handle) {
        // Index 1 is checked and stored before index 2, so a null in both reports index 1.
        requireNonNullArg(1, deps);
        first = deps;
        requireNonNullArg(2, handle);
        second = handle;
    }

    public static void requireNonNullArg(int index, Object arg) {
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }

    /** The same check, under the name the screen host calls it by. */
    public static void checkNotNull(int index, Object value) {
        requireNonNullArg(index, value);
    }
}
