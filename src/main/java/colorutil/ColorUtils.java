package colorutil;

import com.badlogic.gdx.graphics.Color;

import graphics.ColorConverter;

/**
 * Colour channel helpers: a float channel as a byte, a packed ARGB int as a libGDX colour.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** 0..1 to 0..255, rounded. */
    public static int toByte(float channel) {
        return Math.round(channel * 255.0f) & 0xff;
    }

    public static Color colorFromArgb(int argb) {
        return ColorConverter.colorFromArgb(argb);
    }
}
