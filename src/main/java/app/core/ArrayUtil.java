/*
 * Static engine helpers: zero tests on ints, clamping, array copies, fresh zeroed bitboard arrays,
 * direction offsets, and linear scans over move lists in list order.
 */
package app.core;

import java.util.List;

import collect.DirectionOffsets;
import search.Bitboard;
import search.ExtMove;
import search.RootMove;

/** Small array and int helpers of the engine. */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * isSet, isNonZero, nonZero and isValid all make the same test, value != 0, so negative values
     * count as set too.
     */
    public static boolean isSet(int value) {
        return value != 0;
    }

    public static boolean isNonZero(int value) {
        return value != 0;
    }

    public static boolean nonZero(int value) {
        return value != 0;
    }

    /** A move other than no move. */
    public static boolean isValid(int value) {
        return value != 0;
    }

    /**
     * Low is tested first, so if low exceeds high a value below low still gives low; for example
     * clamp(12, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    public static int clamp(int value, int low, int high) {
        return value < low ? low : value > high ? high : value;
    }

    public static int[] copy(int[] values) {
        return values.clone();
    }

    /** Copies each bitboard of source into a new bitboard in target. */
    public static void copyInto(Bitboard[] target, Bitboard[] source) {
        // Stops at the shorter array; target slots past the end of source keep what they held.
        for (int i = 0; i < target.length && i < source.length; i++) {
            target[i] = new Bitboard(source[i]);
        }
    }

    public static Bitboard[] newBitboards(int count) {
        Bitboard[] bits = new Bitboard[count];
        // Every slot gets its own Bitboard, so no two slots share one; a negative count throws
        // NegativeArraySizeException.
        for (int i = 0; i < count; i++) {
            bits[i] = new Bitboard(0L);
        }
        return bits;
    }

    public static Bitboard[] bitboards(int count) {
        return newBitboards(count);
    }

    public static Bitboard[] newTable(int count) {
        return newBitboards(count);
    }

    public static Bitboard[] newBitboardArray(int count) {
        return newBitboards(count);
    }

    /** Per color, one bitboard per piece type. */
    public static Bitboard[][] bitboardTable() {
        return new Bitboard[][]{newBitboards(64), newBitboards(64)};
    }

    /** Deltas with no step limit. */
    public static DirectionOffsets offsetsOf(int... deltas) {
        DirectionOffsets offsets = new DirectionOffsets();
        for (int delta : deltas) {
            offsets.put(delta, 0);
        }
        return offsets;
    }

    public static boolean containsMove(int move, List moves) {
        for (Object extMove : moves) {
            // Each element must be an ExtMove, or the cast throws ClassCastException.
            if (((ExtMove) extMove).move == move) {
                return true;
            }
        }
        return false;
    }

    /** How many root moves from begin to end (exclusive) start with move. */
    public static int findMove(List rootMoves, int begin, int end, int move) {
        int count = 0;
        // The size test cuts end down to the list's length, so an end past the list does not
        // throw; each root move needs at least one pv entry, and the Integer is unboxed, so ==
        // compares values.
        for (int i = begin; i < end && i < rootMoves.size(); i++) {
            if ((Integer) ((RootMove) rootMoves.get(i)).pv.get(0) == move) {
                count++;
            }
        }
        return count;
    }

    public static RootMove findRootMove(List rootMoves, int move) {
        // The first match wins; the result is null when none matches.
        for (Object rootMove : rootMoves) {
            if ((Integer) ((RootMove) rootMove).pv.get(0) == move) {
                return (RootMove) rootMove;
            }
        }
        return null;
    }
}
