package game.ui;

/**
 * The board input router a GameContext is given.
 */
public interface ObserverFactory {
}
