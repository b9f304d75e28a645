/*
 * Keeps, per source object, the observers registered for it in registration order; the first
 * register call for a source creates its list, and a repeated observer is stored again.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatches events to the observers registered per source.
 */
public final class EventDispatcher {
    public final Object defaultSource = new Object();
    public final Map<Object, List<Object>> observers = new HashMap<>();

    public void register(Object source, Object observer) {
        observers.computeIfAbsent(source, key -> new ArrayList<>()).add(observer);
    }
}
