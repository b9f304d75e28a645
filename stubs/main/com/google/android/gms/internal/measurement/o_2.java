// Stand-in for Google Play services measurement's script options (obfuscated o_2): named values
// handed to a scope when a function is defined; also the interpreter's value type.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class o_2 {
    /** The interpreter's undefined value. */
    public static final o_2 i = new o_2();

    public final Map<String, Object> values = new HashMap<>();
}
