package reactive;

import disposal.Handle;

/**
 * Receives a subscription, values, an error or the end of the stream.
 */
public interface StreamObserver {
    void onSubscribe(Handle handle);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
