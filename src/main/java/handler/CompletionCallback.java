package handler;

import async.AsyncSource;

import future.Completer;

/**
 * Kind 2 settles the completer's future from the finished deferred computation.
 */
public final class CompletionCallback {
    public final Completer completer;
    public final AsyncSource source;
    public final int kind;

    public CompletionCallback(Completer completer, AsyncSource source, int kind) {
        this.completer = completer;
        this.source = source;
        this.kind = kind;
    }

    /** Told that the computation ended with the given error, or none. */
    public void invoke(Throwable error) {
        if (error != null) {
            completer.future.delegate.setException(error);
        } else {
            completer.future.delegate.set(null);
        }
    }
}
