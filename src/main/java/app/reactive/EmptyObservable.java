/*
 * A shared Observable that, on each subscription, hands over an EmptyDisposable and then completes
 * at once without emitting a value.
 */
package app.reactive;

import flow.Observable;
import flow.Observer;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable extends Observable {

    public static final EmptyObservable EMPTY = new EmptyObservable();

    @Override
    public final void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
