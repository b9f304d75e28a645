/*
 * Produces 64-bit pseudo-random values with three xorshift steps on seed, returning the new seed
 * times a fixed odd constant.
 */
package search;

public final class XorShiftRandom {
    public long seed;

    public long nextLong() {
        long seed = this.seed;
        seed ^= seed >>> 12;
        seed ^= seed << 25;
        seed ^= seed >>> 27;
        this.seed = seed;
        return seed * 2685821657736338717L;
    }
}
