package flow;

import io.reactivex.CompletableObserver;

/**
 * RxJava 2's CompletableObserver under this tree's name.
 */
public interface Observer extends CompletableObserver {
}
