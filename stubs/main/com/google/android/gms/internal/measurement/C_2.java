// Stand-in for Google Play services measurement's function factory (obfuscated C_2): makes the
// scope object for a definition with its options.
package com.google.android.gms.internal.measurement;

public interface C_2 {
    Object j(o_2 options);
}
