/*
 * Wraps a provider so that its product is made once and then shared. memoize returns a Memoizer
 * unchanged and wraps any other provider, setting instance to the UNINITIALIZED sentinel. get
 * checks that sentinel first without the lock, then again inside it.
 */
package binding;

import javax.inject.Provider;


public final class Memoizer implements Provider {
    /**
     * A private sentinel that no product can equal, so even a null product counts as cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    public static Provider memoize(Provider provider) {
        if (provider instanceof Memoizer) {
            return provider;
        }
        Memoizer singletonProvider = new Memoizer();
        singletonProvider.instance = UNINITIALIZED;
        singletonProvider.delegate = provider;
        return singletonProvider;
    }

    // Double-checked locking: the delegate is queried once and its result cached
    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = delegate.get();
                    Object current = this.instance;
                    // A recursive get through the delegate may already have stored a value, and a
                    // different value there means a dependency cycle.
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the delegate lets it be collected, and later calls return from the
                    // cached instance without reaching it.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
