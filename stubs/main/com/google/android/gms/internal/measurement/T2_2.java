// Stand-in for a Google Play services measurement flag group (obfuscated T2_2): each static
// field is a flag whose a() gives its value; no server is asked, so each keeps its default.
package com.google.android.gms.internal.measurement;

public final class T2_2 implements U2_2 {
    public static final T2_2 X = new T2_2("");
    public static final T2_2 b = new T2_2(0L);
    public static final T2_2 x = new T2_2(0L);
    public static final T2_2 u = new T2_2(0L);
    public static final T2_2 p = new T2_2(0L);
    public static final T2_2 d = new T2_2(0L);
    public static final T2_2 m = new T2_2(0L);
    public static final T2_2 r = new T2_2(0L);
    public static final T2_2 f = new T2_2("");
    public static final T2_2 v = new T2_2("");
    public static final T2_2 C = new T2_2(0L);
    public static final T2_2 Q = new T2_2(0L);

    public final Object value;

    public T2_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
