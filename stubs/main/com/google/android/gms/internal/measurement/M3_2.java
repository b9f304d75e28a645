// Stand-in for a Google Play services measurement flag group holder (obfuscated M3_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class M3_2 {
    public static final Supplier<L3_2> b = Suppliers.ofInstance(new O3_2(null));

    private M3_2() {
    }
}
