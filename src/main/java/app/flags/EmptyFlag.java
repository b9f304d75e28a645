package app.flags;

/**
 * The context with no elements: folding it gives the initial value.
 */
public final class EmptyFlag implements Flag {
    public static final EmptyFlag INSTANCE = new EmptyFlag();

    @Override
    public Object fold(Object initial, FlagCombiner operation) {
        return initial;
    }
}
