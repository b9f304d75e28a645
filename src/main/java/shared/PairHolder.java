package shared;

/**
 * The shared holder instance that Constants holds, of the given kind.
 */
public final class PairHolder {
    public final int kind;

    public PairHolder(int kind) {
        this.kind = kind;
    }
}
