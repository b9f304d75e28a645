package counting;

/**
 * A count with its starting value.
 */
public final class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
