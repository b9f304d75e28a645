package search;

import checks.ArgChecks;

public final class CacheEntry {
    public long key;
    public int score;
    public short age;
    public byte[] data;
    public int extra;
    public ArgChecks[] slots;
}
