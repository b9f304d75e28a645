/*
 * Supplies the piece actor that the board's piece layer keys under index, read when get runs;
 * index is a board flag value, as keyed by updatePieces.
 */
package app.ui2;

import supply.ValueProvider;

public final class TileActorProvider implements ValueProvider {

    public final int mode;

    public final int index;
    public final BoardActor board;

    public TileActorProvider(BoardActor board,int index, int mode) {
        this.mode = mode;
        this.board = board;
        this.index = index;
    }

    @Override
    public Object get() {
        // Each mode returns the same lookup, so mode does not change the result; a missing key
        // gives null.
        switch (mode) {
            case 0:

                return board.pieceLayer.getPieceActor(index);
            case 1:

                return board.pieceLayer.getPieceActor(index);
            default:

                return board.pieceLayer.getPieceActor(index);
        }
    }
}
