package app.rx.observable;

/**
 * A flowable shared by its subscribers with a buffer of the given size.
 */
public final class BufferedObservable {
    public final SourceObservable source;
    public final int bufferSize;

    public BufferedObservable(SourceObservable source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    public ConnectableStream share() {
        return new ConnectableStream(source.flowable.publish(bufferSize));
    }
}
