package operators;

import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Maps each item of an observable source to a completable and subscribes to it; completes the
 * downstream when the source completes.
 */
public final class MappingObserver implements Observer, Disposable {
    public final int kind;
    public final flow.Observer downstream;
    public final Function mapper;
    public Disposable upstream;

    public MappingObserver(int kind, flow.Observer downstream, Function mapper) {
        this.kind = kind;
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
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
            upstream.dispose();
            onError(e);
            return;
        }
        inner.subscribe(new io.reactivex.CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                MappingObserver.this.onError(e);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
