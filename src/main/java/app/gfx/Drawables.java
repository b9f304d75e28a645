package app.gfx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Drawables for images and plain backgrounds.
 */
public final class Drawables {

    /** One white pixel, tinted for solid backgrounds; made on first use. */
    private static Texture white;

    private Drawables() {
    }

    /** The whole texture as a drawable. */
    public static Drawable fromTexture(Texture texture) {
        return new TextureRegionDrawable(texture);
    }

    /** A drawable filling its area with the colour. */
    public static Drawable fromColor(Color color) {
        if (white == null) {
            Pixmap pixel = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixel.setColor(Color.WHITE);
            pixel.fill();
            white = new Texture(pixel);
            pixel.dispose();
        }
        return new TextureRegionDrawable(white).tint(color);
    }

    /** The same as {@link #fromColor(Color)}. */
    public static Drawable solid(Color color) {
        return fromColor(color);
    }

    /** Shows the texture in the image. */
    public static void setTexture(Image image, Texture texture) {
        image.setDrawable(new TextureRegionDrawable(texture));
    }
}
