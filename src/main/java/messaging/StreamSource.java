package messaging;

import io.reactivex.Flowable;

import source.StreamConfig;

import stream.SharedStream;

/**
 * A shared stream of in-app messaging events built from its config.
 */
public final class StreamSource {
    public final StreamConfig config;
    public final SharedStream stream;

    public StreamSource(StreamConfig config) {
        this.config = config;
        this.stream = new SharedStream(Flowable.empty().publish());
    }
}
