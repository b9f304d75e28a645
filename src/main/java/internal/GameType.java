package internal;

/**
 * How a game's sign-in options show the player.
 */
public enum GameType {
    DEFAULT
}
