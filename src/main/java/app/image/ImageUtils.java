package app.image;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.gfx.Drawables;

/**
 * Swaps the texture an Image shows (app.gfx.Drawables does it).
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void setTexture(Image image, Texture texture) {
        Drawables.setTexture(image, texture);
    }
}
