package reactive;

import disposal.Handle;

/**
 * Receives a subscription, values and an error.
 */
public interface ValueObserver {
    void onSubscribe(Handle handle);

    void onNext(Object value);

    void onError(Throwable error);
}
