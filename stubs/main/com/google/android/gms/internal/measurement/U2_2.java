// Stand-in for a Google Play services measurement flag group (obfuscated U2_2): the type its
// holder supplies.
package com.google.android.gms.internal.measurement;

public interface U2_2 {
}
