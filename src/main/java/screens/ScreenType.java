package screens;

/**
 * The screens of the game service a menu can open.
 */
public enum ScreenType {
    LEADERBOARD
}
