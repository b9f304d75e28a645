/*
 * Passes a source's subscription and completion through unchanged and filters its errors through
 * the parent's predicate. An accepted error becomes a normal completion, and a rejected one is
 * passed on.
 */
package tasks;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import app.reactive.DeferredSource;

/**
 * Completes instead of failing when the source's predicate accepts the error.
 */
public final class ObserverTask implements flow.Observer {
    public final DeferredSource parent;
    public final flow.Observer downstream;
    public final int kind;
    public final boolean done;

    public ObserverTask(DeferredSource parent, flow.Observer downstream, int kind, boolean done) {
        this.parent = parent;
        this.downstream = downstream;
        this.kind = kind;
        this.done = done;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        boolean accepted;
        try {
            accepted = ((Predicate) parent.mapper).test(e);
        } catch (Throwable inner) {
            downstream.onError(new io.reactivex.exceptions.CompositeException(e, inner));
            return;
        }
        if (accepted) {
            downstream.onComplete();
        } else {
            downstream.onError(e);
        }
    }
}
