/*
 * A scene2d Image that draws the given texture and names itself Background in toString.
 */
package app.game.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class BackgroundImage extends Image {

    @Override
    public final String toString() {
        return "Background";
    }

    public BackgroundImage(Texture texture) {
        super(texture);
    }
}
