package search;

/**
 * The transposition table: one entry per slot, the slot taken from the low bits of the position
 * key. An entry is a MoveInfo (see its getters); the key it belongs to is kept beside it.
 */
public final class TranspositionTable {
    public final long[] keys;
    public final MoveInfo[] entries;

    public TranspositionTable(int slotBits) {
        keys = new long[1 << slotBits];
        entries = new MoveInfo[1 << slotBits];
        clear();
    }

    public void clear() {
        for (int slot = 0; slot < entries.length; slot++) {
            MoveInfo entry = new MoveInfo();
            entry.extra = slot;
            entry.to = -7;
            entry.score = 32002;
            entry.weight = 32002;
            entries[slot] = entry;
            keys[slot] = 0L;
        }
    }

    /** Whether the key has an entry, and the slot that holds or would hold it. */
    public ProbeResult probe(long key) {
        int slot = (int) (key & (keys.length - 1));
        return new ProbeResult(keys[slot] == key && entries[slot].to > -7, slot);
    }

    public MoveInfo entryAt(int slot) {
        return entries[slot];
    }

    /**
     * Stores a search result. The move of the same position is kept when none is given; an entry
     * of the same position is kept when the new one is an inexact bound from a much shallower
     * search.
     */
    public void store(int slot, long key, int value, boolean pv, int bound, int depth, int move, int eval) {
        MoveInfo entry = entries[slot];
        boolean samePosition = keys[slot] == key;
        if (move != 0 || !samePosition) {
            entry.piece = move;
        }
        if (!samePosition || bound == 3 || depth + 4 > entry.to) {
            keys[slot] = key;
            entry.weight = (short) value;
            entry.score = (short) eval;
            entry.to = depth;
            entry.from = bound;
            entry.captured = pv;
        }
    }
}
