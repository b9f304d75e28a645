// Stand-in for a Google Play services measurement flag group (obfuscated h4_2): each static
// field is a flag whose a() gives its value; no server is asked, so each keeps its default.
package com.google.android.gms.internal.measurement;

public final class h4_2 implements i4_2 {
    public static final h4_2 a = new h4_2(Boolean.FALSE);
    public static final h4_2 b = new h4_2(Boolean.FALSE);

    public final Object value;

    public h4_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
