/*
 * Subscribes to an array of Observables one at a time, moving on when the current one completes
 * and completing downstream after the last; an error from any source goes straight down and ends
 * the sequence. The inherited AtomicInteger counts pending drain requests, so a source that
 * completes inside subscribe does not recurse into drain.
 */
package app.reactive;

import flow.Observable;
import flow.Observer;

import io.reactivex.disposables.Disposable;
import disposables.DisposableArbiter;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class DrainSubscriber extends AtomicInteger implements Observer {
    public final DisposableArbiter arbiter;

    public final Observer downstream;

    public int index;

    public final Observable[] sources;

    public DrainSubscriber(Observer observer, Observable[] observableArr) {
        this.downstream = observer;
        this.sources = observableArr;
        this.arbiter = new DisposableArbiter(1);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableArbiter arbiter = this.arbiter;
        arbiter.getClass();
        // Each new source's disposable replaces the previous one in the arbiter, so disposing the
        // arbiter reaches the source now subscribed.
        DisposableHelper.set(arbiter, disposable);
    }

    // Subscribes to the sources one after another; completes after the last one.
    public final void drain() {
        DisposableArbiter arbiter = this.arbiter;
        if (!arbiter.isDisposed()) {
            // Only the call that raises the count from 0 loops. Example with two synchronous
            // sources: source 0 completes inside subscribe, its drain raises the count to 2 and
            // returns, the decrement leaves 1, so the loop subscribes source 1; the same happens
            // again until index 2 equals the length and onComplete fires.
            if (getAndIncrement() == 0) {
                do {
                    if (!arbiter.isDisposed()) {
                        int current = this.index;
                        this.index = current + 1;
                        Observable[] observableArr = this.sources;
                        // This return skips the decrement, so the count stays above zero and later
                        // drain calls do nothing; an empty array completes on the first call.
                        if (current == observableArr.length) {
                            this.downstream.onComplete();
                            return;
                        }
                        observableArr[current].subscribe(this);
                    } else {
                        return;
                    }
                } while (decrementAndGet() != 0);
            }
        }
    }

    @Override
    public final void onComplete() {
        this.drain();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }
}
