// Stand-in for a Google Play services measurement flag group holder (obfuscated Y3_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class Y3_2 {
    public static final Supplier<X3_2> b = Suppliers.ofInstance(new a4_2(null));

    private Y3_2() {
    }
}
