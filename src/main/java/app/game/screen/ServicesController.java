/*
 * Passes menu requests straight to the GameService and reloads the player avatars on the game info
 * panel obtained from the loader. The three references are set once, and loadAvatars fetches the
 * panel at call time rather than at construction.
 */
package app.game.screen;

import com.rensalix.serializable.side.GameSide;

import app.game3.GameStateHolder;
import app.loader.LoaderB;
import app.play.GameService;
import app.ui2.GameInfoPanel;
import leaderboard.LeaderboardCategory;
import screens.ScreenType;

/**
 * What the menus ask of the game service (online games, leaderboards, achievements), and the
 * avatars of the game info panel in uiContextHolder.
 */
public final class ServicesController {
    public final GameService gameService;
    public final LoaderB infoPanel;
    public final GameStateHolder stateHolder;

    public ServicesController(GameService gameService, LoaderB infoPanel, GameStateHolder stateHolder) {
        this.gameService = gameService;
        this.infoPanel = infoPanel;
        this.stateHolder = stateHolder;
    }

    public void startQuickMatch() {
        gameService.startQuickMatch();
    }

    public void showPlayOnlineScreen() {
        gameService.showPlayOnlineScreen();
    }

    public void showInvitations() {
        gameService.showInvitations();
    }

    public void showAchievements() {
        gameService.showAchievements();
    }

    public void openLeaderboard(LeaderboardCategory category) {
        gameService.showLeaderboard(category);
    }

    /**
     * Only LEADERBOARD has an effect, opening the default leaderboard category; any other screen
     * type is ignored.
     */
    public void open(ScreenType screen) {
        if (screen == ScreenType.LEADERBOARD) {
            openLeaderboard(LeaderboardCategory.defaultCategory);
        }
    }

    /** Loads both players' avatars into the game info panel again. */
    public void loadAvatars() {
        // If the loader yields something other than a GameInfoPanel, the cast throws
        // ClassCastException; a null result passes the cast and is skipped below.
        GameInfoPanel panel = (GameInfoPanel) infoPanel.get();
        if (panel != null) {
            // Each side's avatar is loaded with that side's difficulty as stored on the panel.
            panel.loadAvatar(GameSide.FIRST, panel.firstDifficulty);
            panel.loadAvatar(GameSide.SECOND, panel.secondDifficulty);
        }
    }
}
