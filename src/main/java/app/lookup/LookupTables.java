package app.lookup;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection and the callbacks waiting on it.
 */
public final class LookupTables {
    public final Object connection;
    public final List<Runnable> modCallbacks = new ArrayList<>();

    public LookupTables(Object connection) {
        this.connection = connection;
    }

    public void clearModCallbacks() {
        modCallbacks.clear();
    }
}
