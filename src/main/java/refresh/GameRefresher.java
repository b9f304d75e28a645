package refresh;

import app.game3.ActiveGame;

/**
 * Refreshes the game on screen once a move of its current turn has been shown (ViewRunnable 21,
 * which app.game4.GameController hands to the board's animation as its last step).
 */
public abstract class GameRefresher {
    public final Session session;

    public GameRefresher(Session session) {
        this.session = session;
    }

    public abstract void refresh();

    /** The session whose store holds the game on screen. */
    public static final class Session {
        public final Store store;

        public Session(Store store) {
            this.store = store;
        }
    }

    public interface Store {
        ActiveGame current();
    }
}
