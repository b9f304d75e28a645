package app.flags;

/**
 * The operation that folds one context into another.
 */
public final class FlagCombiner {
    public static final FlagCombiner COMBINER = new FlagCombiner();
}
