package pieces;

import app.game.PieceSetItem;
import board.ImageVariant;

/**
 * A piece picture: its set name, its index and its file name. It is a piece set of the chooser.
 */
public final class PieceImage extends PieceSetItem implements ImageVariant {
    public final String name;
    public final String fileName;

    public PieceImage(String name, int index, String fileName) {
        super(name, index, fileName);
        this.name = name;
        this.fileName = fileName;
    }
}
