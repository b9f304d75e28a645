/*
 * An Observable that turns one source object into a completion signal, chosen by mode. Mode 0
 * treats the source as an array of Observables run in turn by a DrainSubscriber; mode 1 runs it as
 * an Action and higher modes call it as a Callable, discarding the value. In the last two the
 * subscriber gets a DisposableArbiter before the work runs, and the terminal signal is dropped if
 * that arbiter was disposed meanwhile.
 */
package app.reactive;

import io.reactivex.functions.Action;

import flow.Observable;
import flow.Observer;

import disposables.DisposableArbiter;

import functions.Plugins;

import util.BitMask;

import java.util.concurrent.Callable;

public final class SourceEmitter extends Observable {
    public final Object source;

    public final int mode;

    public SourceEmitter(Object source, int m) {
        this.mode = m;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.mode) {
            case 0:
                DrainSubscriber drainSubscriber = new DrainSubscriber(observer, (Observable[]) source);
                // The arbiter goes down before drain starts, so the subscriber can stop the
                // sequence from within its onSubscribe.
                observer.onSubscribe(drainSubscriber.arbiter);
                drainSubscriber.drain();
                return;
            case 1:
                DisposableArbiter disposableArbiter = new DisposableArbiter(Plugins.scheduler);
                observer.onSubscribe(disposableArbiter);
                try {
                    ((Action) source).run();
                } catch (Throwable th) {
                    BitMask.report(th);
                    // An error after disposal is not sent down; only BitMask.report sees it.
                    if (!disposableArbiter.isDisposed()) {
                        observer.onError(th);
                    }
                    return;
                }
                if (!disposableArbiter.isDisposed()) {
                    observer.onComplete();
                }
                return;
            default:
                DisposableArbiter disposableArbiter2 = new DisposableArbiter(Plugins.scheduler);
                observer.onSubscribe(disposableArbiter2);
                try {
                    ((Callable) source).call();
                } catch (Throwable th2) {
                    BitMask.report(th2);
                    if (!disposableArbiter2.isDisposed()) {
                        observer.onError(th2);
                    }
                    return;
                }
                if (!disposableArbiter2.isDisposed()) {
                    observer.onComplete();
                }
                return;
        }
    }
}
