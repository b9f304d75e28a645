/*
 * Tracks running work ids under one lock. Stopping foreground work also drops the id's map entry.
 * Each stop reports whether the id was running.
 */
package impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The running units of background work; stopping one removes it.
 */
public final class Processor {
    public final Object lock = new Object();
    public final Map foregroundWorkMap = new HashMap();
    public final Set running = new HashSet();

    public boolean stopForegroundWork(String id) {
        synchronized (lock) {
            foregroundWorkMap.remove(id);
            // The map entry is removed even when the id is not running.
            return running.remove(id);
        }
    }

    public boolean stopWork(String id) {
        synchronized (lock) {
            return running.remove(id);
        }
    }
}
