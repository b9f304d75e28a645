package app.launcher;

/**
 * Represents the playing mode;
 * At the moment, the game supports 1 or 2 players.
 */
public enum PlayerMode {
  /**
   * The declaration order fixes ordinal(): ONE_PLAYER is 0 and TWO_PLAYER is 1.
   */
  ONE_PLAYER, TWO_PLAYER;
}
