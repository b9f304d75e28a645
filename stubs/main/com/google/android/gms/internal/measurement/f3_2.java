// Stand-in for a Google Play services measurement flag group (obfuscated f3_2): each static
// field is a flag whose a() gives its value; no server is asked, so each keeps its default.
package com.google.android.gms.internal.measurement;

public final class f3_2 implements g3_2 {
    public static final f3_2 a = new f3_2(Boolean.FALSE);

    public final Object value;

    public f3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
