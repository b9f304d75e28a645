package app.promo;

/**
 * A dependency the chooser screens and settings receive and hand on (ServiceFactory kind 0
 * makes it); no caller reads anything from it.
 */
public final class GameState {
}
