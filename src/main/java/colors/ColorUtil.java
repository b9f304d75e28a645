package colors;

/**
 * Colour arithmetic on packed ARGB ints.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * The colour made darker by the given percentage, e.g. 10 keeps 90% of each channel; the
     * alpha stays.
     */
    public static int shade(float percent, int argb) {
        float keep = 1f - percent / 100f;
        int a = argb >>> 24;
        int r = Math.round(((argb >> 16) & 0xff) * keep);
        int g = Math.round(((argb >> 8) & 0xff) * keep);
        int b = Math.round((argb & 0xff) * keep);
        return a << 24 | r << 16 | g << 8 | b;
    }
}
