package placement;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.layout.LayoutUtil;
import layout.LayoutSize;

/**
 * Actor placement: placeAt puts the actor's centre at (x, y), sizeOf measures it.
 */
public final class BitMask {
    private BitMask() {
    }

    public static void placeAt(Actor actor, float x, float y) {
        util.BitMask.setPosition(actor, x, y);
    }

    public static LayoutSize sizeOf(Actor actor) {
        return LayoutUtil.measure(actor);
    }
}
