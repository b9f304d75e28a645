// Stand-in for a Google Play services measurement flag group holder (obfuscated e4_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class e4_2 {
    public static final Supplier<d4_2> b = Suppliers.ofInstance(new g4_2(null));

    private e4_2() {
    }
}
