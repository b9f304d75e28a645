/*
 * Adapts RxJava's Completable so that subclasses implement subscribeActual with this package's
 * Observer. RxJava's subscribe reaches the final override. It passes an Observer straight on and
 * wraps any other CompletableObserver in an Observer that forwards each signal unchanged.
 */
package flow;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's Completable under this tree's name: subclasses implement subscribeActual(Observer),
 * and RxJava's subscribe() reaches it.
 */
public abstract class Observable extends Completable {

    @Override
    protected final void subscribeActual(final CompletableObserver observer) {
        // An Observer is passed on as it is, so no extra forwarding layer is added.
        if (observer instanceof Observer) {
            subscribeActual((Observer) observer);
            return;
        }
        subscribeActual(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }

    /**
     * The subclass must call onSubscribe before onComplete or onError, as for any
     * CompletableObserver.
     */
    public abstract void subscribeActual(Observer observer);
}
