package app.game.screen;

/**
 * The screen selection holder a GameContext is given.
 */
public interface ScreenState {
}
