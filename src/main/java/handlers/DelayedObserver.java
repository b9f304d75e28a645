/*
 * Lets a completable recover from its first error by moving to a fallback completable. It reuses
 * this observer and its arbiter, so downstream sees one stream.
 */
package handlers;

import disposables.DisposableArbiter;

import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;

import app.reactive.DeferredSource;

/**
 * On the first error, subscribes to the completable that the source's mapper gives for it; a
 * later error, or a failing mapper, goes downstream.
 */
public final class DelayedObserver implements flow.Observer {
    public final DeferredSource parent;
    public final flow.Observer downstream;
    public final DisposableArbiter arbiter;
    public boolean once;

    public DelayedObserver(DeferredSource parent, flow.Observer downstream, DisposableArbiter arbiter, boolean once) {
        this.parent = parent;
        this.downstream = downstream;
        this.arbiter = arbiter;
        this.once = once;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace swaps the held subscription without disposing the old one; the old one has
        // already ended when the fallback subscribes.
        DisposableHelper.replace(arbiter, d);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (once) {
            downstream.onError(e);
            return;
        }
        // Set before the mapper runs, so an error from the fallback goes downstream instead of
        // being mapped again.
        once = true;
        CompletableSource next;
        try {
            next = (CompletableSource) ((Function) parent.mapper).apply(e);
        } catch (Throwable inner) {
            downstream.onError(inner);
            return;
        }
        // The fallback reports back to this observer, so its completion reaches downstream through
        // onComplete.
        next.subscribe(this);
    }
}
