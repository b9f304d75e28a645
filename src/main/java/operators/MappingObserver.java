/*
 * Turns each upstream item into a completable with mapper, subscribes to it and tracks every
 * running inner subscription in a composite. Any mapper or inner failure cancels all inner work
 * and fails the downstream once. The done flag lets only the first terminal event through.
 * Completion is forwarded as soon as the source completes, whatever inner completables are still
 * running.
 */
package operators;

import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps each item of an observable source to a completable and subscribes to it; completes the
 * downstream when the source completes.
 */
public final class MappingObserver implements Observer, Disposable {
    public final int kind;
    public final flow.Observer downstream;
    public final Function mapper;
    public Disposable upstream;
    private final CompositeDisposable set = new CompositeDisposable();
    private final AtomicBoolean done = new AtomicBoolean();

    public MappingObserver(int kind, flow.Observer downstream, Function mapper) {
        this.kind = kind;
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A second subscription is disposed and reported by the library; upstream keeps the first.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
        }
    }

    @Override
    public void onNext(Object item) {
        CompletableSource inner;
        try {
            inner = (CompletableSource) mapper.apply(item);
        } catch (Throwable e) {
            // Stops the source before failing so no more items are mapped.
            upstream.dispose();
            onError(e);
            return;
        }
        inner.subscribe(new io.reactivex.CompletableObserver() {
            Disposable self;

            @Override
            public void onSubscribe(Disposable d) {
                self = d;
                // Added so that dispose or a failure can cancel this inner completable.
                set.add(d);
            }

            @Override
            public void onComplete() {
                // delete drops the finished disposable without disposing it again.
                set.delete(self);
            }

            @Override
            public void onError(Throwable e) {
                set.delete(self);
                MappingObserver.this.onError(e);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // Only the first error or completion reaches downstream; later errors are dropped.
        if (done.compareAndSet(false, true)) {
            set.dispose();
            downstream.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (done.compareAndSet(false, true)) {
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        // Setting done first keeps any event that arrives during teardown from reaching
        // downstream.
        done.set(true);
        upstream.dispose();
        set.dispose();
    }

    @Override
    public boolean isDisposed() {
        // Reports the upstream's state only.
        return upstream.isDisposed();
    }
}
