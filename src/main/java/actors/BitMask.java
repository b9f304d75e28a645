package actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.layout.LayoutUtil;
import layout.LayoutSize;

/**
 * Actor placement: setPosition puts the actor's centre at (x, y), getSize measures it.
 */
public final class BitMask {
    private BitMask() {
    }

    public static void setPosition(Actor actor, float x, float y) {
        util.BitMask.setPosition(actor, x, y);
    }

    public static LayoutSize getSize(Actor actor) {
        return LayoutUtil.measure(actor);
    }
}
