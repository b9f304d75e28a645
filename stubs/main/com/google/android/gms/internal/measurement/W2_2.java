// Stand-in for a Google Play services measurement flag group holder (obfuscated W2_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class W2_2 {
    public static final Supplier<V2_2> b = Suppliers.ofInstance(new Y2_2(null));

    private W2_2() {
    }
}
