package messaging;

import java.util.Set;

/**
 * Hands the analytics events that trigger in-app messages to its listener.
 */
public final class TriggerEventsUpdater {
    public final Listener listener;

    public TriggerEventsUpdater(Listener listener) {
        this.listener = listener;
    }

    /** Told which events trigger messages. */
    public interface Listener {
        void updateEvents(Set<String> eventNames);
    }
}
