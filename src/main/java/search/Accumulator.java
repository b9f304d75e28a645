package search;

/**
 * Field holder only; nothing here ties `hashMask` to `hashSize` or checks the table shapes.
 */
public final class Accumulator {

    public long hashMask;

    public long hashSize;

    public long[][] weightsB;

    public long[][] biasB;

    public long[] weightsA;

    public long[] biasA;

    public long[][] attackTable;

    // The same key tables under the names the position loader reads; Engine fills both names
    // with one array each.
    public long[][] psqKeys;
    public long[] enpassantKeys;
    public long[] castlingKeys;
    public long[][] inHandKeys;
}
