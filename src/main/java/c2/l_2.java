package c2;

import w1.i_2;

/**
 * Builds a transport context: x sets the backend name, c the extras, d the priority, m builds.
 */
public final class l_2 {
    public String backendName;
    public byte[] c;
    public Object d;

    public l_2 x(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public i_2 m() {
        if (backendName == null || d == null) {
            throw new IllegalStateException("Missing required properties: backendName, priority");
        }
        return new i_2(backendName, c, d);
    }
}
