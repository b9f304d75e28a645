// Stand-in for a Google Play services measurement flag group (obfuscated i4_2): the type its
// holder supplies.
package com.google.android.gms.internal.measurement;

public interface i4_2 {
}
