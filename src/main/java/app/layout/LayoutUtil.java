package app.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;

import layout.LayoutSize;

/**
 * Layout helpers for scene2d actors.
 */
public final class LayoutUtil {

    private LayoutUtil() {
    }

    /** The actor's current size. */
    public static LayoutSize measure(Actor actor) {
        return new LayoutSize(actor.getWidth(), actor.getHeight());
    }
}
