package functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * RxJava 2's shared functions under this tree's names.
 */
public final class Plugins {
    /** Does nothing with the value it is given. */
    public static final Consumer identity = Functions.emptyConsumer();
    /** Does nothing. */
    public static final Action emptyFactory = Functions.EMPTY_ACTION;
    /** Accepts every error. */
    public static final Predicate defaultFactory = Functions.alwaysTrue();
    /** Does nothing; run when a disposable is disposed. */
    public static final Runnable scheduler = Functions.EMPTY_RUNNABLE;

    private Plugins() {
    }

    public static Object requireNonNull(Object value, String message) {
        return ObjectHelper.requireNonNull(value, message);
    }
}
