/*
 * Holds five providers and checks each for null in argument order, so the first null one stops
 * construction with its 1-based index in the message.
 */
package app.game;

import javax.inject.Provider;


public final class NewGameMenuFactory {
    public final Provider firstDependency;
    public final Provider secondDependency;

    public final Provider thirdDependency;
    public final Provider fourthDependency;

    public final Provider fifthDependency;

    public NewGameMenuFactory(Provider first, Provider second, Provider third,
                                Provider fourth, Provider fifth) {
        // Each field is assigned only after its argument passes the check, so a constructed object
        // holds no null provider.
        requireNonNullArg(1, first);
        this.firstDependency = first;

        requireNonNullArg(2, second);
        this.secondDependency = second;

        requireNonNullArg(3, third);
        this.thirdDependency = third;

        requireNonNullArg(4, fourth);
        this.fourthDependency = fourth;

        requireNonNullArg(5, fifth);
        this.fifthDependency = fifth;
    }

    /**
     * Throws NullPointerException with the index appended; a null third provider gives a message
     * ending "Argument index: 3". Any non-null value passes.
     */
    public static void requireNonNullArg(int index, Object value) {
        if (value == null) {
            throw new NullPointerException(
                "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }

    /** The same check, under the name the screen host calls it by. */
    public static void checkNotNull(int index, Object value) {
        requireNonNullArg(index, value);
    }
}
