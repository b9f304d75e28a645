/*
 * Keeps a square set in two 64-bit words, low holding the lower squares. Shifts carry bits across
 * the word boundary, multiply keeps the low 128 bits of the unsigned product, and hasBits,
 * isNotEmpty, isNonZero, isSet, invert, bitCount and andInPlace only delegate.
 */
package search;

/**
 * A 128-bit set of squares: bit s stands for square s of the 12-wide board (rank * 12 + file), so
 * squares 0..63 are in low and 64..119 in high. The operators return new bitboards; the *Assign
 * and *InPlace methods change this one.
 */
public final class Bitboard {
    public long high;
    public long low;

    /**
     * High stays zero, so only squares 0..63 can be set.
     */
    public Bitboard(long low) {
        this.low = low;
    }

    public Bitboard(long high, long low) {
        this.high = high;
        this.low = low;
    }

    public Bitboard(Bitboard other) {
        this.high = other.high;
        this.low = other.low;
    }

    /**
     * x & -x keeps a word's lowest one bit; low is tried first, so low 0b1100 gives low 0b0100 and
     * high zero. An empty set gives an empty set.
     */
    public static Bitboard lsbBitboard(Bitboard bits) {
        return bits.low != 0L ? new Bitboard(0L, bits.low & -bits.low) : new Bitboard(bits.high & -bits.high, 0L);
    }

    public Bitboard and(Bitboard other) {
        return new Bitboard(high & other.high, low & other.low);
    }

    public Bitboard or(Bitboard other) {
        return new Bitboard(high | other.high, low | other.low);
    }

    public Bitboard xor(Bitboard other) {
        return new Bitboard(high ^ other.high, low ^ other.low);
    }

    public Bitboard andNot(Bitboard other) {
        return new Bitboard(high & ~other.high, low & ~other.low);
    }

    public Bitboard not() {
        return new Bitboard(~high, ~low);
    }

    public Bitboard invert() {
        return not();
    }

    /**
     * Negative n delegates to shiftRight(-n), and n of 128 or more empties the set. For n below 64
     * the top n bits of low carry into high: n = 12 moves square 60 to square 72, high bit 8.
     */
    public Bitboard shiftLeft(int n) {
        if (n <= 0) {
            return n == 0 ? new Bitboard(this) : shiftRight(-n);
        }
        if (n >= 128) {
            return new Bitboard(0L);
        }
        // Java masks long shift counts to 0..63, so counts from 64 need their own branch.
        if (n >= 64) {
            return new Bitboard(low << (n - 64), 0L);
        }
        return new Bitboard(high << n | low >>> (64 - n), low << n);
    }

    /**
     * For n below 64 the low n bits of high carry into the top of low.
     */
    public Bitboard shiftRight(int n) {
        if (n <= 0) {
            return n == 0 ? new Bitboard(this) : shiftLeft(-n);
        }
        if (n >= 128) {
            return new Bitboard(0L);
        }
        if (n >= 64) {
            return new Bitboard(0L, high >>> (n - 64));
        }
        return new Bitboard(high >>> n, low >>> n | high << (64 - n));
    }

    /**
     * Moves every square by delta: a positive delta toward higher squares, a negative one toward
     * lower squares. One rank is 12.
     */
    public Bitboard shift(int delta) {
        return shiftLeft(delta);
    }

    /** The low 128 bits of the product. */
    public Bitboard multiply(Bitboard other) {
        long a = low;
        long b = other.low;
        long lowProduct = a * b;
        // Cross terms only reach the high word, and high * other.high lands at bit 128 or above,
        // so it is dropped.
        long highProduct = multiplyHighUnsigned(a, b) + high * other.low + low * other.high;
        return new Bitboard(highProduct, lowProduct);
    }

    /**
     * Splits each word into 32-bit halves; middle sums the terms at bit 32 so their carry into the
     * high word is kept. Example: a = b = 2^32 gives 1.
     */
    public static long multiplyHighUnsigned(long a, long b) {
        long aLow = a & 0xFFFFFFFFL;
        long aHigh = a >>> 32;
        long bLow = b & 0xFFFFFFFFL;
        long bHigh = b >>> 32;
        long cross1 = aLow * bHigh;
        long cross2 = aHigh * bLow;
        long middle = (aLow * bLow >>> 32) + (cross1 & 0xFFFFFFFFL) + (cross2 & 0xFFFFFFFFL);
        return aHigh * bHigh + (cross1 >>> 32) + (cross2 >>> 32) + (middle >>> 32);
    }

    public boolean any() {
        return (high | low) != 0L;
    }

    public boolean hasBits() {
        return any();
    }

    public boolean isNotEmpty() {
        return any();
    }

    public boolean isNonZero() {
        return any();
    }

    public boolean isSet() {
        return any();
    }

    public boolean isEmpty() {
        return !any();
    }

    public int popCount() {
        return Long.bitCount(high) + Long.bitCount(low);
    }

    public int bitCount() {
        return popCount();
    }

    public void orAssign(Bitboard other) {
        high |= other.high;
        low |= other.low;
    }

    public void andAssign(Bitboard other) {
        high &= other.high;
        low &= other.low;
    }

    public void andInPlace(Bitboard other) {
        andAssign(other);
    }

    public void xorAssign(Bitboard other) {
        high ^= other.high;
        low ^= other.low;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Bitboard)) {
            return false;
        }
        Bitboard bits = (Bitboard) other;
        return bits.high == high && bits.low == low;
    }

    @Override
    public int hashCode() {
        // Mixes both words that equals compares, so equal bitboards hash alike.
        return Long.hashCode(high) * 31 + Long.hashCode(low);
    }

    @Override
    public String toString() {
        return "Bitboard{" + Long.toHexString(high) + ":" + Long.toHexString(low) + "}";
    }
}
