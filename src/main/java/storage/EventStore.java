package storage;

import sync.CriticalSectionGuard;

/**
 * The stored events; guarded work runs one at a time.
 */
public final class EventStore implements CriticalSectionGuard {
    public synchronized Object runCritical(java.util.concurrent.Callable work) throws Exception {
        return work.call();
    }
}
