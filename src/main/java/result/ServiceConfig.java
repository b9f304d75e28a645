package result;

import app.analytics.bridge.AnalyticsBridge;

import java.util.List;

import piece.PieceEntry;

/**
 * What one move did to the board, for the board's animation: the pieces that moved, the id of a
 * piece taken off (or null), and a piece that appeared or changed kind, as a promotion (or null).
 */
public final class ServiceConfig {
    public final List movedPieces;
    public final Integer capturedPieceId;
    public final PieceEntry appearedPiece;

    /**
     * Takes a piece diff (an AnalyticsBridge of kind 2: added, moved, removed ids, changed).
     */
    public ServiceConfig(AnalyticsBridge diff) {
        List added = (List) diff.primary;
        List removed = (List) diff.tertiary;
        List changed = (List) diff.extra;
        this.movedPieces = (List) diff.secondary;
        this.capturedPieceId = removed.isEmpty() ? null : (Integer) removed.get(0);
        this.appearedPiece = !changed.isEmpty() ? (PieceEntry) changed.get(0)
                : added.isEmpty() ? null : (PieceEntry) added.get(0);
    }
}
