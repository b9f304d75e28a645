package w1;

import c2.l_2;

/**
 * A transport context: backend name, extras and priority.
 */
public final class i_2 {
    public final String backendName;
    public final byte[] extras;
    public final Object priority;

    public i_2(String backendName, byte[] extras, Object priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** A new builder. */
    public static l_2 a() {
        return new l_2();
    }
}
