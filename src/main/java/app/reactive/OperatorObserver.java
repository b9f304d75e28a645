/*
 * Sits between an upstream source and a downstream receiver, with behaviour picked by mode. Mode 0
 * calls a SourceWrapper's hooks around subscribe, complete, error and dispose; mode 1 passes
 * signals through and maps each onNext value with a Function; higher modes use an
 * ObserverWrapper's consumers and accept one value. The upstream field doubles as state: once it
 * holds DisposableHelper.DISPOSED, later signals are ignored or, for errors, given to
 * AppUtils.reportUnhandledError. On a normal subscription the downstream receives this object as
 * its disposable, so its dispose calls run through dispose here.
 */
package app.reactive;

import io.reactivex.functions.Function;

import flow.Observer;
import flow.Receiver;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import operators.ObserverWrapper;

import functions.Plugins;

import util.BitMask;

import app.util2.AppUtils;

import io.reactivex.exceptions.CompositeException;

public final class OperatorObserver implements Observer, Disposable, Receiver {
    public final Object downstream;

    public final int mode;

    public final Object parent;

    public Disposable upstream;

    /**
     * parent is a Function for mode 1 and an ObserverWrapper for higher modes; the two-argument
     * constructor fixes mode 0 with a SourceWrapper.
     */
    public OperatorObserver(Receiver singleObserver, Object singleMap, int m) {
        this.mode = m;
        this.downstream = singleObserver;
        this.parent = singleMap;
    }
    public OperatorObserver(SourceWrapper singleDoOnDispose, Observer completableOnSubscribe) {
        this.mode = 0;
        this.parent = singleDoOnDispose;
        this.downstream = completableOnSubscribe;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                Observer observer = (Observer) this.downstream;
                // If the subscribe hook throws, the upstream is disposed and marked, and the
                // downstream still gets an EmptyDisposable before the error, so it sees
                // onSubscribe first as the Observer contract requires.
                try {
                    ((SourceWrapper)this.parent).onSubscribeAction.accept(disposable);
                } catch (Throwable th2) {
                    BitMask.report(th2);
                    disposable.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(th2);
                    return;
                }
                // validate rejects a second onSubscribe once upstream is set; in this mode the
                // hook has already run for that second disposable.
                if (!DisposableHelper.validate(this.upstream, disposable)) {
                    return;
                }
                this.upstream = disposable;
                observer.onSubscribe(this);
                return;
            case 1:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((Receiver) this.downstream).onSubscribe(this);
                    return;
                }
                return;
            default:
                Receiver singleObserver = (Receiver) this.downstream;
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    try {
                        ((ObserverWrapper)this.parent).getClass();
                    } catch (Throwable th3) {
                        BitMask.report(th3);
                        disposable.dispose();
                        this.upstream = DisposableHelper.DISPOSED;
                        singleObserver.onSubscribe(EmptyDisposable.INSTANCE);
                        singleObserver.onError(th3);
                        return;
                    }
                    this.upstream = disposable;
                    singleObserver.onSubscribe(this);
                }
                return;
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (this.mode) {
            default:
                if (this.upstream == DisposableHelper.DISPOSED) {
                    return;
                }
                // If the onNext consumer throws, failWith sends the error down instead of the
                // value.
                try {
                    ((ObserverWrapper)this.parent).onNext.accept(obj);
                } catch (Throwable th) {
                    BitMask.report(th);
                    failWith(th);
                    return;
                }
                // Marking DISPOSED before forwarding makes this the only value passed on: later
                // onNext or onComplete calls are dropped and a later onError is only reported.
                this.upstream = DisposableHelper.DISPOSED;
                ((Receiver)this.downstream).onNext(obj);
                unsubscribeUpstream();
                return;
            case 1:
                Object mapped;
                try {
                    // A null from the mapper counts as a failure and goes to onError like a thrown
                    // exception; nothing is passed to onNext.
                    mapped = ((Function)this.parent).apply(obj);
                    Plugins.requireNonNull(mapped, "The mapper returned a null item");
                } catch (Throwable th2) {
                    BitMask.report(th2);
                    ((Receiver)this.downstream).onError(th2);
                    return;
                }
                ((Receiver)this.downstream).onNext(mapped);
                return;
        }
    }

    /**
     * Runs after the downstream already has its terminal signal, so a failure here can only go to
     * AppUtils.reportUnhandledError.
     */
    public void unsubscribeUpstream() {
        try {
            ((ObserverWrapper) this.parent).getClass();
        } catch (Throwable th) {
            BitMask.report(th);
            AppUtils.reportUnhandledError(th);
        }
    }

    public void failWith(Throwable th) {
        Throwable compositeException;
        // Example: if the error consumer throws X while handling E, the downstream gets a
        // CompositeException of E and X; otherwise it gets E alone.
        try {
            ((ObserverWrapper) this.parent).onError.accept(th);
            compositeException = th;
        } catch (Throwable th2) {
            BitMask.report(th2);
            compositeException = new CompositeException(th, th2);
        }
        // Marked before the downstream call, so signals arriving during or after it are dropped.
        this.upstream = DisposableHelper.DISPOSED;
        ((Receiver) this.downstream).onError(compositeException);
        unsubscribeUpstream();
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                // The dispose hook runs first and its failure is only reported, so the upstream is
                // still disposed.
                try {
                    ((SourceWrapper) this.parent).onDisposeAction.run();
                } catch (Throwable th) {
                    BitMask.report(th);
                    AppUtils.reportUnhandledError(th);
                }
                this.upstream.dispose();
                return;
            case 1:
                // The upstream is swapped for DISPOSED before disposing, so isDisposed reports
                // true from then on.
                Disposable disposable = this.upstream;
                this.upstream = DisposableHelper.DISPOSED;
                disposable.dispose();
                return;
            default:
                try {
                    ((ObserverWrapper) this.parent).getClass();
                } catch (Throwable th2) {
                    BitMask.report(th2);
                    AppUtils.reportUnhandledError(th2);
                }
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        // Delegates to whatever upstream now holds, which after a terminal signal in the marking
        // modes is the DISPOSED marker.
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                Observer observer = (Observer) this.downstream;
                SourceWrapper completableDoFinally = (SourceWrapper) this.parent;
                // Skipped when the subscribe hook failed, because the downstream already received
                // that error.
                if (this.upstream != DisposableHelper.DISPOSED) {
                    // onErrorAction runs before onCompleteAction; with a SourceWrapper it is the
                    // action passed to its constructor. If either throws, the downstream gets
                    // onError instead of onComplete and the finally hook is skipped.
                    try {
                        completableDoFinally.onErrorAction.run();
                        completableDoFinally.onCompleteAction.run();
                    } catch (Throwable th2) {
                        BitMask.report(th2);
                        observer.onError(th2);
                        return;
                    }
                    observer.onComplete();
                    // The finally hook runs only after the downstream is told, so its failure can
                    // no longer go downstream.
                    try {
                        completableDoFinally.onFinallyAction.run();
                    } catch (Throwable th) {
                        BitMask.report(th);
                        AppUtils.reportUnhandledError(th);
                    }
                }
                return;
            case 1:
                ((Receiver) this.downstream).onComplete();
                return;
            default:
                if (this.upstream == DisposableHelper.DISPOSED) {
                    return;
                }
                try {
                    ((ObserverWrapper) this.parent).getClass();
                } catch (Throwable th3) {
                    BitMask.report(th3);
                    failWith(th3);
                    return;
                }
                this.upstream = DisposableHelper.DISPOSED;
                ((Receiver) this.downstream).onComplete();
                unsubscribeUpstream();
                return;
        }
    }

    @Override
    public final void onError(Throwable e1) {
        Object down = this.downstream;
        Disposable disposed = DisposableHelper.DISPOSED;
        switch (this.mode) {
            case 0:
                SourceWrapper wrapper = (SourceWrapper) this.parent;
                // In this mode DISPOSED means the subscribe hook already failed the downstream, so
                // this error is only reported.
                if (this.upstream == disposed) {
                    AppUtils.reportUnhandledError(e1);
                    return;
                }
                // The error is given to onNextAction, the SourceWrapper's consumer, then
                // onCompleteAction runs; a failure in either is joined with the original into a
                // CompositeException, and the downstream still receives one error before the
                // finally hook.
                try {
                    wrapper.onNextAction.accept(e1);
                    wrapper.onCompleteAction.run();
                } catch (Throwable e3) {
                    BitMask.report(e3);
                    e1 = new CompositeException(e1, e3);
                }
                ((Observer)down).onError(e1);
                try {
                    wrapper.onFinallyAction.run();
                    return;
                } catch (Throwable e2) {
                    BitMask.report(e2);
                    AppUtils.reportUnhandledError(e2);
                    return;
                }
            case 1:
                ((Receiver) down).onError(e1);
                return;
            default:
                // After a value or an earlier terminal signal the upstream is DISPOSED, so a late
                // error never reaches the downstream twice.
                if (this.upstream == disposed) {
                    AppUtils.reportUnhandledError(e1);
                    return;
                }
                this.failWith(e1);
                return;
        }
    }
}
