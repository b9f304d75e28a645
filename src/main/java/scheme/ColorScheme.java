package scheme;

/**
 * A colour triple of the user interface, as packed ARGB ints: the main colour (backgrounds or
 * text of primary widgets), the secondary one (text of the others) and the indicator colour of
 * selections.
 */
public final class ColorScheme {
    public final int primary;
    public final int secondary;
    public final int indicator;

    public ColorScheme(int primary, int secondary, int indicator) {
        this.primary = primary;
        this.secondary = secondary;
        this.indicator = indicator;
    }

    /** The main colour (titles). */
    public int getColor() {
        return primary;
    }
}
