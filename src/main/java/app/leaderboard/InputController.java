package app.leaderboard;

import com.badlogic.gdx.Preferences;

/**
 * Holds the leaderboard preferences of a platform, opened on first use.
 */
public class InputController {
    public final Object context;
    public Preferences leaderboard;

    public InputController(Object context) {
        this.context = context;
    }
}
