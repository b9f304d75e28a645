/*
 * Per-ply search data kept as public fields with no behaviour; killers is the only fixed member,
 * with two slots made with the entry.
 */
package search;

/** One ply of the search stack. */
public final class StackEntry {
    public int[] pv;
    public HistoryTable continuation;
    public int ply;
    public int move;
    public int excludedMove;
    public final int[] killers = new int[2];
    public int staticEval;
    public int historyScore;
    public int moveCount;
    public int extensionCount;
    public boolean inCheck;
    public boolean ttPv;
    public boolean ttHit;
}
