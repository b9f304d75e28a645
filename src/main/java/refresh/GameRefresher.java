package refresh;

import app.game3.ActiveGame;

/**
 * Refreshes the online game on screen when news of one of its turns arrives (ViewRunnable 21).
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
