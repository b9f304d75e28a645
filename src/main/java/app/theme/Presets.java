/*
 * Three fixed colour triples built from palette constants, which ThemeKey.resolvePresets picks
 * between by kind.
 */
package app.theme;

import palette.Palette;

import scheme.ColorScheme;

public abstract class Presets {
    /**
     * Kinds 0, 1, 2 and 5, and any unlisted kind, share this preset.
     */
    public static final ColorScheme primaryPreset = new ColorScheme(Palette.light, Palette.darkText, Palette.lightHighlight);
    public static final ColorScheme secondaryPreset = new ColorScheme(Palette.darkBackground, Palette.lightText, Palette.darkHighlight);
    public static final ColorScheme tertiaryPreset = new ColorScheme(Palette.lightBackground, Palette.mediumText, Palette.lightAccent);
}
