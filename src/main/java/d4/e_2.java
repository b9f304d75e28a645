package d4;

import java.util.Set;

/**
 * A remote config update: the keys that changed.
 */
public final class e_2 {
    public final Set updatedKeys;

    public e_2(Set updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
