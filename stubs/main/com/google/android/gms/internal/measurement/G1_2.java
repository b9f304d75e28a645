// Stand-in for Google Play services measurement's configuration-content loader (obfuscated
// G1_2): the lock, the cached values, the reload task and the listeners its content observer uses.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class G1_2 {
    public final Object s = new Object();
    public volatile Object t;
    public final Runnable c;
    public final List u = new ArrayList();

    public G1_2(Runnable reload) {
        this.c = reload;
    }
}
