/*
 * Hands out reusable byte arrays and takes them back for later calls.
 */
package arrays;

import java.util.ArrayDeque;

/**
 * Keeps byte arrays for reuse.
 */
public final class ArrayPool {
    public final ArrayDeque<byte[]> arrays = new ArrayDeque<>();

    public byte[] get(int size) {
        byte[] array = arrays.poll();
        // A too-short polled array is dropped; a reused one may be longer than size.
        return array != null && array.length >= size ? array : new byte[size];
    }

    public void put(byte[] array) {
        arrays.offer(array);
    }
}
