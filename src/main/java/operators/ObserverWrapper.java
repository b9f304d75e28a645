package operators;

import io.reactivex.functions.Consumer;

/**
 * The callbacks a peeking observer runs on a value and on an error.
 */
public final class ObserverWrapper {
    public final Consumer onNext;
    public final Consumer onError;

    public ObserverWrapper(Consumer onNext, Consumer onError) {
        this.onNext = onNext;
        this.onError = onError;
    }
}
