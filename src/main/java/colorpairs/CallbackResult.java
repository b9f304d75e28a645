package colorpairs;

/**
 * A theme colour and the colour of text drawn on it, both packed ARGB ints.
 */
public final class CallbackResult {
    public final int value;
    public final int onValue;

    public CallbackResult(int value, int onValue) {
        this.value = value;
        this.onValue = onValue;
    }

    /** The colour itself. */
    public int resolve() {
        return value;
    }
}
