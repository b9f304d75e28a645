package Z3;

import java.util.Collection;

import R2.CallbackResult;

/**
 * A function of six values; applied to a collection, it takes the six values in the collection's
 * order.
 */
public interface Callback extends CallbackResult {
    Object call(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);

    @Override
    default Object apply(Object values) {
        Object[] args = ((Collection) values).toArray();
        return call(args[0], args[1], args[2], args[3], args[4], args[5]);
    }
}
