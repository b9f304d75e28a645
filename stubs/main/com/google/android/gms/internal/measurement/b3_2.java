// Stand-in for a Google Play services measurement flag group (obfuscated b3_2): the type its
// holder supplies.
package com.google.android.gms.internal.measurement;

public interface b3_2 {
}
