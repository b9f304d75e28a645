package palette;

import com.badlogic.gdx.graphics.Color;

import colorutil.ColorUtils;

/**
 * Colour constructions on packed ARGB ints.
 */
public final class Constants {
    private Constants() {
    }

    /**
     * The opaque colour of hue (0..1, a full turn), saturation and value (0..1).
     */
    public static int fromHsv(float hue, float saturation, float value) {
        Color color = new Color().fromHsv(hue * 360.0f, saturation, value);
        return 0xff000000 | ColorUtils.toByte(color.r) << 16 | ColorUtils.toByte(color.g) << 8 | ColorUtils.toByte(color.b);
    }
}
