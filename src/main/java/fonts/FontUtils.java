package fonts;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Font helpers: scaling a font and copying one so it can be scaled on its own.
 */
public final class FontUtils {

    private FontUtils() {
    }

    /** Sets the font's scale on both axes. */
    public static void scale(BitmapFont font, float scale) {
        font.getData().setScale(scale);
    }

    /** The same name, as the style code calls it. */
    public static void setScale(BitmapFont font, float scale) {
        scale(font, scale);
    }

    /**
     * A font sharing the glyph pages of the given one, with its own copy of the font data so its
     * scale is independent.
     */
    public static BitmapFont copy(BitmapFont font) {
        BitmapFont.BitmapFontData source = font.getData();
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData(source.fontFile, source.flipped);
        return new BitmapFont(data, font.getRegions(), font.usesIntegerPositions());
    }
}
