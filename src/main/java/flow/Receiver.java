package flow;

/**
 * RxJava 2's Observer (onSubscribe, onNext, onError, onComplete) under this tree's name.
 */
public interface Receiver extends io.reactivex.Observer {
}
