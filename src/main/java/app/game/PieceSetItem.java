package app.game;

/**
 * A piece set as its setting applies it.
 */
public class PieceSetItem extends PieceSet {
    public PieceSetItem(String pieceSet, int index, String textureName) {
        super(pieceSet, index, textureName);
    }
}
