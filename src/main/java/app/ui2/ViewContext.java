/*
 * Holds what PieceLayer and BoardActor.updatePieces read: piece assets for new actors, the cell
 * flipper for display cells, the zero origin, and the board layout settings for cell geometry.
 */
package app.ui2;

import game.board.CellFlipper;
import layout.BoardInfo;
import pieceview.PieceAssets;
import startup.InitializationListener;

public final class ViewContext {
    public final PieceAssets assetsRef;
    public final CellFlipper layout;
    public final OffsetHolder origin;
    public final InitializationListener boardInfo;
    public final BoardInfo boardInfoLayout;

    public ViewContext(
            PieceAssets assetsRef,
            CellFlipper layout,
            OffsetHolder origin,
            InitializationListener boardInfo,
            BoardInfo boardInfoLayout) {

        this.assetsRef = assetsRef;
        this.layout = layout;
        this.origin = origin;
        this.boardInfo = boardInfo;
        this.boardInfoLayout = boardInfoLayout;
    }
}
