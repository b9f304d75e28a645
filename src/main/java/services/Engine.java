package services;

/**
 * In-app messaging's display engine.
 */
public final class Engine {
}
