/*
 * Holds seven providers and rejects a null one during construction with a NullPointerException
 * that names its 1-based argument index. The checks run in argument order, so when several
 * providers are null the lowest index is reported.
 */
package app.game;

import javax.inject.Provider;


public final class SettingsScreenFactory {
    public final Provider firstDependency;
    public final Provider secondDependency;
    public final Provider thirdDependency;
    public final Provider fourthDependency;
    public final Provider fifthDependency;
    public final Provider sixthDependency;
    
    public final Provider seventhDependency;

    public SettingsScreenFactory(Provider first, Provider second, Provider third,
                                  Provider fourth, Provider fifth, Provider sixth, Provider seventh) {
        // Checking before each assignment keeps every field of a constructed object non-null.
        requireNonNullArg(1, first);
        firstDependency = first;

        requireNonNullArg(2, second);
        secondDependency = second;

        requireNonNullArg(3, third);
        thirdDependency = third;

        requireNonNullArg(4, fourth);
        fourthDependency = fourth;

        requireNonNullArg(5, fifth);
        fifthDependency = fifth;

        requireNonNullArg(6, sixth);
        sixthDependency = sixth;

        requireNonNullArg(7, seventh);
        seventhDependency = seventh;
    }

    /**
     * Example: requireNonNullArg(6, null) throws with a message ending "Argument index: 6"; any
     * non-null value returns without effect.
     */
    public static void requireNonNullArg(int index, Object value) {
        if (value == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }

    /** The same check, under the name the screen host calls it by. */
    public static void checkNotNull(int index, Object value) {
        requireNonNullArg(index, value);
    }
}
