package future;

/**
 * Completes a future from a callback: the future, its tag and its cancellation signal.
 */
public final class Completer {
    public DeferredState future;
    public Object tag;
    public Holder cancellationFuture;
}
