package search;

/** A yes/no answer with a value: a game result (over, score) or a table probe (found, slot). */
public final class ProbeResult {
    public final boolean flag;
    public final boolean over;
    public final int value;

    public ProbeResult(boolean flag, int value) {
        this.flag = flag;
        this.over = flag;
        this.value = value;
    }
}
