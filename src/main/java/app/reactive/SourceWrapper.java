/*
 * Wraps a source Observable so that each subscriber is served through a mode-0 OperatorObserver,
 * which calls the stored hooks around subscription, completion, error and disposal.
 */
package app.reactive;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import flow.Observable;
import flow.Observer;

import functions.Plugins;

public final class SourceWrapper extends Observable {
    public final Consumer onNextAction;
    public final Consumer onSubscribeAction;
    public final Observable source;
    public final Action onErrorAction;
    public final Action onCompleteAction;
    public final Action onFinallyAction;
    public final Action onDisposeAction;

    /**
     * The consumer receives the error in onError, and the action runs on completion before
     * onCompleteAction; the finally and dispose hooks are the same object as onCompleteAction.
     */
    public SourceWrapper(Observable completableSource, Consumer consumer, Action action) {
        this.source = completableSource;
        this.onSubscribeAction = Plugins.identity;
        this.onNextAction = consumer;
        this.onErrorAction = action;
        this.onCompleteAction = Plugins.emptyFactory;
        this.onFinallyAction = onCompleteAction;
        this.onDisposeAction = this.onFinallyAction;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.source.subscribe(new OperatorObserver(this, observer));
    }
}
