package game;

/**
 * The rules marker the game module provides (SittuyinProvider case 22); it has no state.
 */
public final class GameRules {
}
