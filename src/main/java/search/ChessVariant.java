/*
 * ScoreTable subtype that adds nothing and passes its three sizes straight to ScoreTable.
 */
package search;

public final class ChessVariant extends ScoreTable {
    public ChessVariant(int ni, int nj, int nk) {
        super(ni, nj, nk);
    }
}
