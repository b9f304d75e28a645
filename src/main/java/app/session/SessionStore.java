package app.session;

/**
 * The session's UI state: state.flags.menuOpen tells whether the game menu is open over the board.
 */
public final class SessionStore {
    public final State state = new State();

    public static final class State {
        public final Flags flags = new Flags();
    }

    public static final class Flags {
        public boolean menuOpen;
    }
}
