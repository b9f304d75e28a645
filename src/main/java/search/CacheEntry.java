package search;

import search.EndgameEvaluator;

public final class CacheEntry {
    public long key;
    public int score;
    public short age;
    public byte[] data;
    public int extra;
    public EndgameEvaluator[] slots;
    // The scale factor per color, under the name the evaluation reads; the same array as data.
    public byte[] scaleFactors;
}
