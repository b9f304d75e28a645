// Stand-in for Firebase Analytics' log-event task (shrunk name r0_2): records the event and its
// parameters on the measurement client i0_2.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class r0_2 implements Runnable {
    public final i0_2 measurement;
    public final String name;
    public final Bundle params;

    public r0_2(i0_2 measurement, String origin, String name, Bundle params, boolean immediate) {
        this.measurement = measurement;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        measurement.eventNames.add(name);
        measurement.eventParams.add(params != null ? new Bundle(params) : new Bundle());
    }
}
