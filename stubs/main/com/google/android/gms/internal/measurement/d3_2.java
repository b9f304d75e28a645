// Stand-in for a Google Play services measurement flag group holder (obfuscated d3_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class d3_2 {
    public static final Supplier<g3_2> b = Suppliers.ofInstance(new f3_2(null));

    private d3_2() {
    }
}
