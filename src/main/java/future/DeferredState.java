package future;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * The future a completer settles; delegate holds its state.
 */
public final class DeferredState {
    public final Completer completer;
    public final Delegate delegate = new Delegate();

    public DeferredState(Completer completer) {
        this.completer = completer;
    }

    /** The settled value or exception. */
    public static final class Delegate extends AbstractFuture<Object> {
        @Override
        public boolean set(Object value) {
            return super.set(value);
        }

        @Override
        public boolean setException(Throwable error) {
            return super.setException(error);
        }
    }
}
