package app.game;

/**
 * A piece set of the chooser: its name (the suffix of its piece images, e.g. "_sittuyinbr"), its
 * price in coins, and the image that shows it.
 */
public class PieceSet implements ResultEntry {
    public final String pieceSet;
    public final int index;
    public final String textureName;

    public PieceSet(String pieceSet, int index, String textureName) {
        this.pieceSet = pieceSet;
        this.index = index;
        this.textureName = textureName;
    }

    @Override
    public String getText() {
        return pieceSet;
    }

    @Override
    public int getIndex() {
        return index;
    }
}
