package app.editor;

import javax.inject.Provider;

/**
 * Holds the providers of the piece palette of the board editor, in the order of its
 * constructor. Every provider must be present.
 */
public final class EditorPalette {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;

    public EditorPalette(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
        checkNotNull(1, first);
        this.first = first;
        checkNotNull(2, second);
        this.second = second;
        checkNotNull(3, third);
        this.third = third;
        checkNotNull(4, fourth);
        this.fourth = fourth;
        checkNotNull(5, fifth);
        this.fifth = fifth;
    }

    /** Fails with the 1-based position of a missing argument. */
    public static void checkNotNull(int index, Object value) {
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
