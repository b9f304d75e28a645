package counters;

/** The counter-move table: one reply move per piece and square. */
public final class IntMatrix {
    public final Object values;
    public final Object table;

    public IntMatrix(int kind) {
        values = new int[128][120];
        table = values;
    }

    public int lookup(int piece, int square) {
        return ((int[][]) table)[piece][square];
    }
}
