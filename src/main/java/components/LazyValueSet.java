package components;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of values whose providers are asked once the set is first read.
 */
public final class LazyValueSet {
    public final Set providers = new HashSet();
    public Set values;
}
