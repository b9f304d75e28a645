/*
 * Holds one game in progress: the game id, its settings, the player for each side, the match
 * config, the per-turn token and a timer snapshot for each side. GameManager.startGame builds it
 * and stores it in GameStateHolder, and TurnAdvancer changes its mutable fields on every turn.
 */
package app.game3;

import app.match.MatchConfig;
import app.player.Player;
import app.util2.AppUtils;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

public final class ActiveGame {
    /**
     * Null unless GameManager.startGame passes a match config; PlayerProvider reads its name
     * holders as the fallback for player names.
     */
    public MatchConfig boardCallback = null;
    /**
     * Null until the first turn; TurnAdvancer.advanceTurn replaces it with a new random UUID on
     * each turn and passes it to the moving player.
     */
    public String currentPlayerName;
    public final TwoPlayerBoardGameSettings settings;
    /** The same settings: who plays which side. */
    public final TwoPlayerBoardGameSettings players;
    public final Player firstSidePlayer;
    public final boolean started;
    public final int moveCount;
    public final Player secondSidePlayer;
    public final String gameId;
    public final boolean challenge;
    /** Set when the game must not overwrite the autosave. */
    public boolean autosaveDisabled;
    /** Each side's time at the start of the current turn. */
    public final SideTimer firstTimer = new SideTimer(GameSide.FIRST);
    public final SideTimer secondTimer = new SideTimer(GameSide.SECOND);

    public ActiveGame(String gameId, TwoPlayerBoardGameSettings twoPlayerBoardGameSettings, Player firstPlayer, Player secondPlayer) {
        this.currentPlayerName = null;
        this.started = false;
        this.moveCount = 0;
        // Each player must sit on its own side and carry this game's id; AppUtils.requireState
        // receives the check result.
        AppUtils.requireState((GameSide) firstPlayer.side == GameSide.FIRST);
        AppUtils.requireState(((String) firstPlayer.gameId).equals(gameId));
        AppUtils.requireState((GameSide) secondPlayer.side == GameSide.SECOND);
        AppUtils.requireState(((String) secondPlayer.gameId).equals(gameId));
        this.gameId = gameId;
        this.settings = twoPlayerBoardGameSettings;
        this.players = twoPlayerBoardGameSettings;
        this.firstSidePlayer = firstPlayer;
        this.secondSidePlayer = secondPlayer;
        // True only when the settings exist and their custom settings string equals
        // "currentchallenge" exactly; null settings give false.
        this.challenge = twoPlayerBoardGameSettings != null && "currentchallenge".equals(twoPlayerBoardGameSettings.getCustomSettings());
    }
}
