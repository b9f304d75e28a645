// Stand-in for a Google Play services measurement flag group (obfuscated n3_2): the type its
// holder supplies.
package com.google.android.gms.internal.measurement;

public interface n3_2 {
}
