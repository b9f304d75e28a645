package scaling;

/** The divisor of a history update: entries move toward +-divisor and never pass it. */
public final class Scale {
    public final int divisor;
    public final int factor;

    public Scale(int divisor) {
        this.divisor = divisor;
        this.factor = divisor;
    }
}
