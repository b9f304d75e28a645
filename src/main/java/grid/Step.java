package grid;

/**
 * A named move direction; offset is its row and column step.
 */
public final class Step {
    public final EntryFactory offset;

    public Step(EntryFactory offset) {
        this.offset = offset;
    }
}
