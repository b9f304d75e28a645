// Stand-in for a Google Play services measurement flag group (obfuscated d4_2): the type its
// holder supplies.
package com.google.android.gms.internal.measurement;

public interface d4_2 {
}
