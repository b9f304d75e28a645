package app.rx.observable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import app.rx.EventSubject;

/**
 * The subject's events as a flowable (kind 2: the latest is kept when the reader is slow).
 */
public final class SourceObservable {
    public final Flowable<Object> flowable;

    public SourceObservable(EventSubject events, int kind) {
        this.flowable = events.subject.toFlowable(BackpressureStrategy.LATEST);
    }
}
