package stream;

import io.reactivex.flowables.ConnectableFlowable;

/**
 * A stream shared by its subscribers; start connects it to its source.
 */
public final class SharedStream {
    public final ConnectableFlowable flowable;

    public SharedStream(ConnectableFlowable flowable) {
        this.flowable = flowable;
    }

    public void start() {
        flowable.connect();
    }
}
