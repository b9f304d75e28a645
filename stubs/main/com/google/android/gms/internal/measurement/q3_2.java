// Stand-in for a Google Play services measurement flag group (obfuscated q3_2): each static
// field is a flag whose a() gives its value; no server is asked, so each keeps its default.
package com.google.android.gms.internal.measurement;

public final class q3_2 implements n3_2 {
    public static final q3_2 b = new q3_2(Boolean.FALSE);

    public final Object value;

    public q3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
