// Stand-in for a Google Play services measurement flag group (obfuscated g4_2): each static
// field is a flag whose a() gives its value; no server is asked, so each keeps its default.
package com.google.android.gms.internal.measurement;

public final class g4_2 implements d4_2 {
    public static final g4_2 b = new g4_2(Boolean.FALSE);

    public final Object value;

    public g4_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
