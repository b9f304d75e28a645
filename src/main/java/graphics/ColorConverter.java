package graphics;

import com.badlogic.gdx.graphics.Color;

/**
 * Converts packed ARGB ints (0xAARRGGBB) to libGDX colours.
 */
public final class ColorConverter {

    private ColorConverter() {
    }

    public static Color colorFromArgb(int argb) {
        Color color = new Color();
        Color.argb8888ToColor(color, argb);
        return color;
    }
}
