/*
 * Builds the theme's fixed colour pairs once, at class initialisation, and ThemeKey picks among
 * them by kind. Most pairs copy palette constants directly. surfaceColor instead darkens the tint
 * background by converting it to hue, saturation and value. dividerColor is parsed from a hex
 * string with libGDX's Color and packed back into an int.
 */
package app.theme;

import colorpairs.CallbackResult;

import colorutil.ColorUtils;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.math.MathUtils;

import palette.Constants;
import palette.Palette;

public abstract class ThemeColors {
    public static final CallbackResult primaryColor = new CallbackResult(Palette.lightBackground, Palette.darkText);
    public static final CallbackResult secondaryColor;
    public static final CallbackResult tertiaryColor;
    public static final CallbackResult quaternaryColor;
    public static final CallbackResult surfaceColor;
    public static final CallbackResult outlineColor;
    public static final CallbackResult onSurfaceColor;
    public static final CallbackResult dividerColor;
    public static final CallbackResult shadowColor;

    static {
        int darkBackground = Palette.darkBackground;
        int light = Palette.light;
        secondaryColor = new CallbackResult(darkBackground, light);
        int muted = Palette.mutedBackground;
        tertiaryColor = new CallbackResult(muted, light);
        quaternaryColor = new CallbackResult(muted, light);
        int tint = Palette.tintBackground;
        // hue, saturation and value of the tint colour
        int red = tint >> 16 & 0xff;
        int green = tint >> 8 & 0xff;
        int blue = tint & 0xff;
        // max and min are the brightest and darkest channels, each from 0 to 255. When they are
        // equal the colour is a grey, and its hue is 0.
        int max = Math.max(blue, Math.max(red, green));
        int min = Math.min(blue, Math.min(red, green));
        float hue;
        if (max == min) {
            hue = 0.0f;
        } else {
            float range = max - min;
            float redDistance = (max - red) / range;
            float greenDistance = (max - green) / range;
            float blueDistance = (max - blue) / range;
            // The channel at max picks a sixth of the hue circle, and the result is a fraction of
            // a full turn. For example, red 255, green 128 and blue 0 give range 255, green
            // distance about 0.498 and blue distance 1, so hue is (1 - 0.498) / 6, about 0.084.
            hue = (red == max ? blueDistance - greenDistance : green == max ? redDistance + 2.0f - blueDistance : greenDistance + 4.0f - redDistance) / 6.0f;
            // When red is max and blue exceeds green, hue comes out negative; adding 1 brings it
            // back into the range 0 to 1.
            if (hue < 0.0f) {
                hue += 1.0f;
            }
        }
        // The max == min test also covers black, where max is 0, so no division by zero happens.
        float saturation = max == min ? 0.0f : (float) (max - min) / max;
        float value = max / 255.0f;
        // The inner clamp leaves -10 unchanged, so the value is scaled by (-10 + 100) / 100 = 0.9
        // and then clamped to 0 to 1. For example, a value of 1.0 becomes 0.9, while hue and
        // saturation stay as computed.
        int darkenedTint = Constants.fromHsv(hue, saturation, MathUtils.clamp((MathUtils.clamp(-10.0f, -100.0f, 100.0f) + 100.0f) * value / 100.0f, 0.0f, 1.0f));
        surfaceColor = new CallbackResult(darkenedTint, light);
        outlineColor = new CallbackResult(Palette.altBackground, light);
        onSurfaceColor = new CallbackResult(light, Palette.darkText);
        Color color = Color.valueOf("#CFD0D2");
        // Each float channel from 0 to 1 becomes a byte through ColorUtils.toByte before packing.
        int alpha = ColorUtils.toByte(color.a);
        int redByte = ColorUtils.toByte(color.r);
        int greenByte = ColorUtils.toByte(color.g);
        // packed as ARGB
        int divider = ColorUtils.toByte(color.b) | (alpha << 24 | redByte << 16 | greenByte << 8);
        dividerColor = new CallbackResult(divider, Palette.darkText);
        shadowColor = new CallbackResult(Palette.deepBackground, light);
    }
}
