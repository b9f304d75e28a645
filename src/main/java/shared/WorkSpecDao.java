package shared;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of each unit of background work by id (0 enqueued, 1 running, 2 ...).
 */
public final class WorkSpecDao {
    public final Map<String, Integer> states = new HashMap<>();

    public int getState(String id) {
        Integer state = states.get(id);
        return state == null ? -1 : state;
    }

    public void setState(int state, String id) {
        states.put(id, state);
    }
}
