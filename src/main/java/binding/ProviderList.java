package binding;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * A set binding: each get() gathers the product of every element provider and all products of every
 * collection provider into a new set, in their order.
 */
public final class ProviderList implements Provider {
    /** The element count a new set is sized for before it grows. */
    public static final int SIZE_HINT = 16;

    public final List<Provider> elements;
    public final List<Provider> collections;

    public ProviderList(List elements, List collections) {
        this.elements = elements;
        this.collections = collections;
    }

    @Override
    public Set<Object> get() {
        Set<Object> set = new LinkedHashSet<>(SIZE_HINT);
        for (Provider element : elements) {
            set.add(element.get());
        }
        for (Provider collection : collections) {
            set.addAll((Collection<?>) collection.get());
        }
        return set;
    }
}
