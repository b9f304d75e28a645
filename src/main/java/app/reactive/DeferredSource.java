/*
 * An Observable whose subscribe step depends on mode. Mode 0, which the SourceWrapper constructor
 * picks, subscribes the source with an ObserverTask; mode 1 gives the subscriber a fresh
 * DisposableArbiter before subscribing a DelayedObserver, so the subscriber holds a disposable
 * before the source starts; any other mode wraps the subscriber in a MappingObserver built from
 * mapper and subscribes that to the source as an ObservableSource.
 */
package app.reactive;

import io.reactivex.functions.Function;

import flow.Observable;
import flow.Observer;
import io.reactivex.ObservableSource;

import handlers.DelayedObserver;

import tasks.ObserverTask;

import disposables.DisposableArbiter;

import functions.Plugins;

import operators.MappingObserver;

public final class DeferredSource extends Observable {
    public final Object mapper;

    public final Object source;

    public final int mode;

    /**
     * The first argument becomes source and the Function becomes mapper.
     */
    public DeferredSource(Object mapper, Function function, int m) {
        this.mode = m;
        this.source = mapper;
        this.mapper = function;
    }

    public DeferredSource(SourceWrapper source) {
        this.mode = 0;
        this.source = source;
        this.mapper = Plugins.defaultFactory;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.mode) {
            case 0:
                ((Observable) this.source).subscribe(new ObserverTask(this, observer, 18, false));
                return;
            case 1:
                DisposableArbiter disposableArbiter = new DisposableArbiter(1);
                observer.onSubscribe(disposableArbiter);
                ((Observable) this.source).subscribe(
                    new DelayedObserver(this, observer, disposableArbiter, false));
                return;
            default:
                MappingObserver mappingObserver = new MappingObserver(0, observer, (Function) this.mapper);
                observer.onSubscribe(mappingObserver);
                ((ObservableSource) this.source).subscribe(mappingObserver);
                return;
        }
    }
}
