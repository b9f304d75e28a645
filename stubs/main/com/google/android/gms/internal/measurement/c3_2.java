// Stand-in for a Google Play services measurement flag group holder (obfuscated c3_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class c3_2 {
    public static final Supplier<b3_2> b = Suppliers.ofInstance(new e3_2(null));

    private c3_2() {
    }
}
