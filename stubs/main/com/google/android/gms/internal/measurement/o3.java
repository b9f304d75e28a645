// Stand-in for a Google Play services measurement flag group holder (obfuscated o3): b
// supplies the group.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class o3 {
    public static final Supplier<n3_2> b = Suppliers.ofInstance(new q3_2(null));

    private o3() {
    }
}
