package lookup;

import scaling.Scale;

/** The capture history: a score per moving piece, destination square and captured piece type. */
public final class LookupTables {
    public final Object values;
    public final Object data;
    public final Object historyValues;
    public final Object scale;
    /** The in-app messaging lookup component and entry this merged class also holds (ModuleProvider). */
    public Object component;
    public Object entry;

    public LookupTables(int unused) {
        values = new short[128][120][64];
        data = values;
        historyValues = values;
        scale = new Scale(10692);
    }
}
