package viewmodel;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra values handed to a view-model factory.
 */
public final class ModelExtras {
    public final Map values = new HashMap();
}
