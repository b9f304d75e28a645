package scale;

/**
 * A model's scale value and how many times it has been applied.
 */
public final class Scale {
    public int value;
    public int count;
}
