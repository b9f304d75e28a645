package app.play;

import app.save.SaveRequest;
import leaderboard.LeaderboardCategory;

/**
 * Play Service manager
 */
public interface GameService {
    /**
     * Is service supported
     */
    boolean isSupported();

    void onStart();

    /**
     * Check if user is already signed in
     */
    boolean isSignedIn();

    void onMessageReceived(String data);

    /**
     * Show leaderboard screen
     */
    void showLeaderboard(LeaderboardCategory category);

    /**
     * Submit new score
     *
     * @param category category to submit
     * @param score    current score
     */
    void submitScore(LeaderboardCategory category, long score);

    /**
     * Get the high score for the specific category
     *
     * @param category category
     */
    long getHighScore(LeaderboardCategory category);

    /**
     * Start a quick match for play online
     */
    void startQuickMatch();

    /**
     * Request to start a quick match for play online
     */
    void requestQuickMatch();

    /**
     * Show online invitations
     */
    void showInvitations();

    /**
     * Get current player id
     */
    String getPlayerId();

    /**
     * Load / save current game data
     */
    void handleSavedGame(SaveRequest request);

    /**
     * Show play online screen
     */
    void showPlayOnlineScreen();

    /**
     * Whether the service has leaderboards to show: a supported service has.
     */
    default boolean hasLeaderboards() {
        return isSupported();
    }

    /**
     * Shows the player's achievements; a service without achievements shows nothing.
     */
    default void showAchievements() {
    }

    /** showLeaderboard, as the menus call it. */
    default void openLeaderboard(LeaderboardCategory category) {
        showLeaderboard(category);
    }

    /** handleSavedGame, as the save and load menu calls it. */
    default void openSnapshots(SaveRequest request) {
        handleSavedGame(request);
    }
}
