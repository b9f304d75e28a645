package interpreter;

import com.google.android.gms.internal.measurement.o_2;

/** Works out a value in a scope of names. */
public interface Scope {
    o_2 evaluate(Object scope, o_2 value);
}
