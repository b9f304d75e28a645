package app.rx;

import io.reactivex.subjects.PublishSubject;

/**
 * A source of events that subscribers receive from when they subscribe on.
 */
public final class EventSubject {
    public final PublishSubject<Object> subject = PublishSubject.create();

    public void onNext(Object event) {
        subject.onNext(event);
    }
}
