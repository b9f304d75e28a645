// Stand-in for an obfuscated class of Play services measurement's script interpreter (R8 name
// f_2): a list of values, read by index.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class f_2 {
    public final List<o_2> values = new ArrayList<>();

    /** The indices of the values, in order. */
    public Iterator<Integer> p() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public o_2 h(Integer index) {
        return values.get(index);
    }
}
