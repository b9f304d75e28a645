/*
 * Mutable pair of ints, created empty or filled through the static of factory.
 */
package search;

public final class IntPair {
    public int first;
    public int second;

    public IntPair() {
    }

    public static IntPair of(int first, int second) {
        IntPair pair = new IntPair();
        pair.first = first;
        pair.second = second;
        return pair;
    }
}
