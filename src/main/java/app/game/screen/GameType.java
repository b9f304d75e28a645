package app.game.screen;

/**
 * The screen selection holder the game services are given (the same object a board's GameContext gets as ScreenState).
 */
public interface GameType {
}
