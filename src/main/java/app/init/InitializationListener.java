package app.init;

/**
 * Marker object the game flow registers once its clock view is in place; it carries no state.
 */
public class InitializationListener implements startup.InitializationListener {
}
