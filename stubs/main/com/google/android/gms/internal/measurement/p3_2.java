// Stand-in for a Google Play services measurement flag group holder (obfuscated p3_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class p3_2 {
    public static final Supplier<s3_2> b = Suppliers.ofInstance(new r3_2(null));

    private p3_2() {
    }
}
