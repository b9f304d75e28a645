// Stand-in for a Google Play services measurement flag group (obfuscated e3_2): each static
// field is a flag whose a() gives its value; no server is asked, so each keeps its default.
package com.google.android.gms.internal.measurement;

public final class e3_2 implements b3_2 {
    public static final e3_2 b = new e3_2(Boolean.FALSE);

    public final Object value;

    public e3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
