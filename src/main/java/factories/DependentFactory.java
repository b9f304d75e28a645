package factories;

import javax.inject.Provider;

/**
 * Makes a product from one provider; kind picks which product.
 */
public final class DependentFactory implements Provider {
    public final Provider source;
    public final int kind;

    public DependentFactory(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
