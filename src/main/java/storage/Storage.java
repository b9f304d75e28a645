package storage;

import java.util.HashMap;
import java.util.Map;

import notify.Session;

import app.build.EventSource;
import app.build.PlatformBinding;
import platform.Platform;

/**
 * The platform's storage for one game (PairFactory kind 5): the settings open their preferences
 * through it. It also keeps scores on this device by leaderboard id (the best one of each);
 * closing ends the session.
 */
public final class Storage extends PlatformBinding implements Session {
    public final Map<String, Long> scores = new HashMap<>();
    public boolean closed;

    public Storage(Platform platform, StorageBackend game) {
        super(platform, (EventSource) game);
    }

    /** Keeps the score when it beats the one stored. */
    public void putBest(String id, long score) {
        Long best = scores.get(id);
        if (best == null || score > best) {
            scores.put(id, score);
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
