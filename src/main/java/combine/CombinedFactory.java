package combine;

import javax.inject.Provider;

/**
 * Makes a product from two providers; kind picks which product.
 */
public final class CombinedFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public CombinedFactory(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Object[]{first.get(), second.get()};
    }
}
