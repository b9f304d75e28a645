// Stand-in for Firebase Analytics' set-user-property task (shrunk name k0_2): records the property
// on the measurement client i0_2.
package com.google.android.gms.internal.measurement;

public final class k0_2 implements Runnable {
    public final i0_2 measurement;
    public final String name;
    public final Object value;

    public k0_2(i0_2 measurement, String origin, String name, Object value, boolean immediate) {
        this.measurement = measurement;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        measurement.userProperties.put(name, value);
    }
}
