package H;

/**
 * A stored flag: its number and whether it is on.
 */
public final class Flag {
    public final int value;
    public final boolean enabled;

    public Flag(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
