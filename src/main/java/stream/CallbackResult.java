package stream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import app.factory.CallbackHub;

/**
 * A stream whose events the hub emits; share makes it a shared stream.
 */
public final class CallbackResult {
    public final CallbackHub hub;

    public CallbackResult(CallbackHub hub) {
        this.hub = hub;
    }

    public SharedStream share() {
        return new SharedStream(Flowable.create(emitter -> { }, BackpressureStrategy.BUFFER).publish());
    }
}
