// Stand-in for androidx.activity's back-press dispatcher (obfuscated o_2): b dispatches a back
// press to its callbacks, the last added first, until one is enabled.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    public final List<Runnable> callbacks = new ArrayList<>();
    public Runnable fallback;

    public static void b(o_2 dispatcher) {
        if (!dispatcher.callbacks.isEmpty()) {
            dispatcher.callbacks.get(dispatcher.callbacks.size() - 1).run();
        } else if (dispatcher.fallback != null) {
            dispatcher.fallback.run();
        }
    }
}
