package search;

/** What the last search reached: depth, best move and score. */
public final class SearchInfo {
    public int depth;
    public int bestMove;
    public int score;
}
