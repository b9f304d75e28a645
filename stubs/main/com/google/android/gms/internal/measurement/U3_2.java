// Stand-in for a Google Play services measurement flag group (obfuscated U3_2): each static
// field is a flag whose a() gives its value; no server is asked, so each keeps its default.
package com.google.android.gms.internal.measurement;

public final class U3_2 implements R3_2 {
    public static final U3_2 e = new U3_2(0L);

    public final Object value;

    public U3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
