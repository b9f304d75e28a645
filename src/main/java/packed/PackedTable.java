package packed;

/** Attack sets packed back to back: entry i is the bitboard (highWords[i], lowWords[i]). */
public final class PackedTable {
    public final Object highWords;
    public final Object lowWords;

    public PackedTable(int size) {
        highWords = new long[size];
        lowWords = new long[size];
    }
}
