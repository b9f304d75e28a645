package app.misc;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * centerAt puts the actor's centre at (x, y) (util.BitMask.setPosition does it).
 */
public final class BitMask {
    private BitMask() {
    }

    public static void centerAt(Actor actor, float x, float y) {
        util.BitMask.setPosition(actor, x, y);
    }
}
