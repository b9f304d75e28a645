// Stand-in for a Google Play services measurement flag group holder (obfuscated f4_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class f4_2 {
    public static final Supplier<i4_2> b = Suppliers.ofInstance(new h4_2(null));

    private f4_2() {
    }
}
