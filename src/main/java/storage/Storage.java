package storage;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/**
 * Scores kept on this device by leaderboard id (the best one of each); closing ends the session.
 */
public final class Storage implements Closeable {
    public final Map<String, Long> scores = new HashMap<>();
    public boolean closed;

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
