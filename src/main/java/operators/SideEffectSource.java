package operators;

/**
 * A source that runs an action on each value it passes on.
 */
public final class SideEffectSource {
    public final Object source;
    public final Object action;

    public SideEffectSource(Object source, Object action) {
        this.source = source;
        this.action = action;
    }
}
