// Stand-in for Firebase Analytics' measurement client (shrunk name i0_2): no Google service is
// reached; it keeps on this machine what the app gives it (events with their parameters, user
// properties, screen views), in order, so they can be read back.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class i0_2 {
    public final ArrayList<String> eventNames = new ArrayList<>();
    public final ArrayList<Bundle> eventParams = new ArrayList<>();
    public final LinkedHashMap<String, Object> userProperties = new LinkedHashMap<>();
    public final ArrayList<String> screenNames = new ArrayList<>();

    /** Runs a measurement task (the client queues them on its worker; here they run at once). */
    public void f(Runnable task) {
        task.run();
    }
}
