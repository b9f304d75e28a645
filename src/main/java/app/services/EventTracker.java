package app.services;

/**
 * The event tracker the board screen's factory provides.
 */
public interface EventTracker {
}
