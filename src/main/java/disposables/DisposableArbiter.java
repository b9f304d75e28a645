/*
 * Holds the upstream Disposable in an atomic reference. dispose swaps in the DISPOSED marker, and
 * only the first call disposes the old value and runs onDispose.
 */
package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Holds the current upstream Disposable (set through DisposableHelper); disposing disposes it
 * and runs the optional action once.
 */
public final class DisposableArbiter extends AtomicReference<Disposable> implements Disposable {
    public final Runnable onDispose;

    /**
     * The kind argument is ignored, and this arbiter has no dispose action.
     */
    public DisposableArbiter(int kind) {
        this.onDispose = null;
    }

    public DisposableArbiter(Runnable onDispose) {
        this.onDispose = onDispose;
    }

    @Override
    public void dispose() {
        // Because getAndSet is atomic, exactly one of several concurrent calls sees a value other
        // than DISPOSED and does the cleanup.
        Disposable current = getAndSet(DisposableHelper.DISPOSED);
        if (current != DisposableHelper.DISPOSED) {
            // Null means no upstream was set yet, but the action still runs.
            if (current != null) {
                current.dispose();
            }
            if (onDispose != null) {
                onDispose.run();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
