package app.game.screen;

import com.badlogic.gdx.Gdx;

/**
 * Marks a point of interest in the app's log.
 */
public final class Trace {
    private Trace() {
    }

    public static void mark(String name) {
        if (Gdx.app != null) {
            Gdx.app.debug("Trace", name);
        }
    }
}
