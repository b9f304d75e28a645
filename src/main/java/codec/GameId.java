package codec;

import java.util.HashMap;
import java.util.Map;

/**
 * Options of a load or an encode, by name.
 */
public final class GameId {
    public final Map values = new HashMap();
}
