package app.handler;

/**
 * A handler registered for a type in a ProviderRegistry.
 */
public interface TypeHandler {
}
