// Stand-in for a Google Play services measurement flag group holder (obfuscated k4): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class k4 {
    public static final Supplier<j4_2> b = Suppliers.ofInstance(new m4_2(null));

    private k4() {
    }
}
