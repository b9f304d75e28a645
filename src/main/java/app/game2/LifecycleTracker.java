package app.game2;

/**
 * The lifecycle listener the app is given.
 */
public class LifecycleTracker {
}
