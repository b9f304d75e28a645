package palette;

/**
 * The colours of the user interface as packed ARGB ints (0xAARRGGBB). The first commit names
 * them without values; these are plain choices: light and dark backgrounds with text that stays
 * readable on them, and distinct accents for highlights and indicators.
 */
public final class Palette {
    public static final int light = 0xFFF4F1EA;
    public static final int lightBackground = 0xFFE9E2D0;
    public static final int altBackground = 0xFFD9CCB0;
    public static final int mutedBackground = 0xFF8C8577;
    public static final int darkBackground = 0xFF2B2622;
    public static final int deepBackground = 0xFF16130F;
    public static final int tintBackground = 0xFFB5651D;
    public static final int darkText = 0xFF1E1A16;
    public static final int mediumText = 0xFF4A433B;
    public static final int lightText = 0xFFFAF8F2;
    public static final int lightHighlight = 0xFFFFD54F;
    public static final int darkHighlight = 0xFFC79100;
    public static final int lightAccent = 0xFF4FC3F7;
    public static final int primary = 0xFFFAF8F2;
    public static final int secondary = 0xFFFFD54F;
    public static final int indicator = 0xFF43A047;
    /** The text colour of buttons that use the default style. */
    public static final int DEFAULT = 0xFFFAF8F2;
    /** The colour of the result text shown over the board. */
    public static final int defaultValue = lightText;

    private Palette() {
    }
}
