/*
 * On each get(), calls three providers and returns their results together.
 */
package callbacks;

import javax.inject.Provider;

/**
 * Makes a product from three providers; kind picks which product.
 */
public final class CallbackResult implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public CallbackResult(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call builds a new array, calling the providers in the order first, second, third,
        // so their results sit at indexes 0, 1 and 2.
        return new Object[]{first.get(), second.get(), third.get()};
    }
}
