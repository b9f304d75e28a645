// Stand-in for a Google Play services measurement flag group holder (obfuscated H3_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class H3_2 {
    public static final Supplier<K3_2> b = Suppliers.ofInstance(new J3_2(null));

    private H3_2() {
    }
}
