package messaging;

/**
 * In-app messaging's engine.
 */
public final class Engine {
}
