/*
 * Holds a public two-dimensional array of HistoryTable objects and has no behavior.
 */
package search;

public final class BoardSquares {

    public HistoryTable[][] pieces;
}
