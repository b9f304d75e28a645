package area;

import com.badlogic.gdx.scenes.scene2d.Actor;

import util.BitMask;

/**
 * Places board actors: setPosition puts the actor's centre at (x, y) (util.BitMask does it).
 */
public final class GroupBounder {
    private GroupBounder() {
    }

    public static void setPosition(Actor actor, float x, float y) {
        BitMask.setPosition(actor, x, y);
    }
}
