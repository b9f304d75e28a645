package async;

/**
 * Hands in-app messaging's work to its threads.
 */
public final class Dispatcher {
}
