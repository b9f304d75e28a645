// Stand-in for a Google Play services measurement flag group (obfuscated a4_2): each static
// field is a flag whose a() gives its value; no server is asked, so each keeps its default.
package com.google.android.gms.internal.measurement;

public final class a4_2 implements X3_2 {
    public static final a4_2 g = new a4_2(Boolean.FALSE);
    public static final a4_2 d = new a4_2(Boolean.FALSE);

    public final Object value;

    public a4_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
