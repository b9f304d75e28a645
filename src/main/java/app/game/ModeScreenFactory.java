/*
 * Holds seven providers handed in at construction and checks each one as it is stored, so a null
 * argument fails right away instead of when it is first used. checkNotNull and requireNonNullArg
 * run the same test.
 */
package app.game;

import javax.inject.Provider;


public final class ModeScreenFactory {

    public final Provider first;

    public final Provider second;

    public final Provider third;

    public final Provider fourth;

    public final Provider fifth;

    public final Provider sixth;

    public final Provider seventh;

    public ModeScreenFactory(Provider firstDependency,
                            Provider secondDependency,
                            Provider thirdDependency,
                            Provider fourthDependency,
                            Provider fifthDependency,
                            Provider sixthDependency,
                            Provider seventhDependency) {
        // Each argument is checked just before its field is set, going from 1 to 7. The first null
        // stops construction, e.g. a null sixth argument throws with index 6 after the first five
        // are already set.
        requireNonNullArg(1, firstDependency);
        first = firstDependency;
        requireNonNullArg(2, secondDependency);
        second = secondDependency;
        requireNonNullArg(3, thirdDependency);
        third = thirdDependency;
        requireNonNullArg(4, fourthDependency);
        fourth = fourthDependency;
        requireNonNullArg(5, fifthDependency);
        fifth = fifthDependency;
        requireNonNullArg(6, sixthDependency);
        sixth = sixthDependency;
        requireNonNullArg(7, seventhDependency);
        seventh = seventhDependency;
    }

    /**
     * Throws a NullPointerException whose message ends with the 1-based index given. A non-null
     * value passes with no effect.
     */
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
