package routing;

import game.ui.ObserverFactory;

/**
 * The observer factory the game context is given (PairFactory kind 17).
 */
public final class InputRouter implements ObserverFactory {
}
