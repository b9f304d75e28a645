/*
 * Wraps a ConnectableFlowable, so subscribers attach first and nothing flows until connect
 * subscribes the shared upstream.
 */
package app.rx.observable;

import io.reactivex.flowables.ConnectableFlowable;

/**
 * A shared stream that starts when connected.
 */
public final class ConnectableStream {
    public final ConnectableFlowable<Object> flowable;

    public ConnectableStream(ConnectableFlowable<Object> flowable) {
        this.flowable = flowable;
    }

    public void connect() {
        flowable.connect();
    }
}
