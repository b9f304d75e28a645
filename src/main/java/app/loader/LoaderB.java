package app.loader;

import app.holder.Holder;
import listeners.EventConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that is bound later than its users are built: each callback added runs with the value
 * once it is bound, or at once when it is bound already.
 */
public class LoaderB extends Holder implements accounts.AccountProvider, app.inject.ComponentLoader, deferred.DeferredValue {
    /** The bound value, as the settings read it (the same as value). */
    public Object current;
    private final List<EventConsumer> callbacks = new ArrayList<>();

    /** Binds the value and hands it to every callback added so far. */
    public void register(Object value) {
        this.value = value;
        this.current = value;
        for (EventConsumer callback : new ArrayList<>(callbacks)) {
            callback.handleEvent(value);
        }
    }

    /** The same as {@link #register(Object)}. */
    public void bind(Object value) {
        register(value);
    }

    /** The same as {@link #register(Object)}, as the screen host calls it. */
    public void set(Object value) {
        register(value);
    }

    /** The bound value, or null before it is bound. */
    @Override
    public Object get() {
        return value;
    }

    /** Runs the callback with the value when it is bound. */
    public void addCallback(EventConsumer callback) {
        callbacks.add(callback);
        if (value != null) {
            callback.handleEvent(value);
        }
    }

    /** The same as {@link #addCallback(EventConsumer)}. */
    public void add(EventConsumer callback) {
        addCallback(callback);
    }

    /** The same as {@link #addCallback(EventConsumer)}, as the game module calls it. */
    public void addListener(EventConsumer callback) {
        addCallback(callback);
    }
}
