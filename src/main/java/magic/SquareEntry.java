package magic;

/**
 * The magic lookup of one square: relevant-occupancy mask, magic factor, shift and the slot of its
 * attack sets in a packed table.
 */
public final class SquareEntry {
    public Object mask;
    public Object magic;
    public int shift;
    public Object slot;
}
