package tasks;

import app.ui2.BoardActor;
import app.ui2.PieceLayer;
import piece.Piece;
import pieceview.PieceActor;

/**
 * Board animation steps by kind. Kind 3: the piece with the id changes into another piece (a
 * promotion): its actor is replaced by one showing the new piece, in the same place.
 */
public final class BoardTask implements Runnable {
    public final BoardActor board;
    public final int id;
    public final int kind;
    public final Piece piece;

    public BoardTask(BoardActor board, int id, int kind, Piece piece) {
        this.board = board;
        this.id = id;
        this.kind = kind;
        this.piece = piece;
    }

    @Override
    public void run() {
        if (kind != 3) {
            return;
        }
        PieceLayer layer = board.pieceLayer;
        PieceActor old = layer.getPieceActor(id);
        if (old == null) {
            return;
        }
        PieceActor actor = new PieceActor(layer.context.assetsRef, piece);
        actor.setBounds(old.getX(), old.getY(), old.getWidth(), old.getHeight());
        actor.setTouchable(old.getTouchable());
        old.remove();
        layer.addActor(actor);
        layer.pieceMap.put(id, actor);
    }
}
