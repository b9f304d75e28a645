// Stand-in for a Google Play services measurement flag group holder (obfuscated S3_2): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class S3_2 {
    public static final Supplier<R3_2> b = Suppliers.ofInstance(new U3_2(null));

    private S3_2() {
    }
}
