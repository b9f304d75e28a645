package startup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Lists that several threads may add to. */
public final class ListFactory {

    private ListFactory() {
    }

    public static List create() {
        return Collections.synchronizedList(new ArrayList());
    }
}
