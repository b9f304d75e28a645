package Z3;

import android.content.Intent;

/**
 * A messaging service's handler of one intent.
 */
public interface g_2 {
    void b(Intent intent);
}
