package app.game3;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import java.util.Objects;

public final class GameStateHolder {
    public ActiveGame game;

    public final ActiveGame getGame() {
        Objects.requireNonNull(this.game);
        return this.game;
    }

    public final TwoPlayerBoardGameSettings getSettings() {
        // Reads the field directly so this returns null, rather than throwing, when no game is
        // set.
        return this.game == null ? null : getGame().settings;
    }

    /** The active game: the same as getGame. */
    public final ActiveGame get() {
        return getGame();
    }

    /** The settings of the active game, or null before a game was started. */
    public final TwoPlayerBoardGameSettings current() {
        return getSettings();
    }

    /** The settings to start the last game again with (the same as current). */
    public final TwoPlayerBoardGameSettings restore() {
        return getSettings();
    }

    /** The same as current. */
    public final TwoPlayerBoardGameSettings getValue() {
        return getSettings();
    }
}
