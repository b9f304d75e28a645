// Stand-in for a Google Play services measurement flag group holder (obfuscated R2_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class R2_2 {
    public static final Supplier<U2_2> b = Suppliers.ofInstance(new T2_2(null));

    private R2_2() {
    }
}
