package async;

/**
 * A deferred computation; the handler is told when it completes.
 */
public interface AsyncSource {
    Object invokeOnCompletion(handler.CompletionCallback handler);
}
