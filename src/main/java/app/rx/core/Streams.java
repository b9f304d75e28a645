/*
 * Exposes RxJava's default Flowable buffer size, read once at class load.
 */
package app.rx.core;

import io.reactivex.Flowable;

/**
 * Stream defaults.
 */
public final class Streams {
    public static final int bufferSize = Flowable.bufferSize();

    private Streams() {
    }
}
