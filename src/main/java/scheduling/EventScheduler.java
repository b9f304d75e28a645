package scheduling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import backend.EventBackend;

import sync.CriticalSectionGuard;

import transport.EventRecord;

/**
 * Schedules events for their backends: the registered backends, the guard stores run under, and
 * the events stored so far.
 */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final BackendRegistry backendRegistry = new BackendRegistry();
    public final CriticalSectionGuard guard;
    public final List<EventRecord> stored = new ArrayList<>();

    public EventScheduler(CriticalSectionGuard guard) {
        this.guard = guard;
    }

    /** The backends by name. */
    public static final class BackendRegistry {
        public final Map<String, EventBackend> backends = new HashMap<>();

        public EventBackend getBackend(String name) {
            return backends.get(name);
        }
    }
}
