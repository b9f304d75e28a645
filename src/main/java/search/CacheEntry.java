package search;

import model.Slot;

public final class CacheEntry {
    public long key;
    public int score;
    public short age;
    public byte[] data;
    public int extra;
    public Slot[] slots;
    // The scale factor per color under the names the evaluation and MiscProvider use; one array
    // with data.
    public byte[] scaleFactors;
    public byte[] flags;
}
