// Stand-in for a Google Play services measurement flag group (obfuscated Y2_2): each static
// field is a flag whose a() gives its value; no server is asked, so each keeps its default.
package com.google.android.gms.internal.measurement;

public final class Y2_2 implements V2_2 {
    public static final Y2_2 a = new Y2_2(Boolean.FALSE);

    public final Object value;

    public Y2_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
