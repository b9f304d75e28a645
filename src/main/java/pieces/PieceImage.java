package pieces;

/**
 * A piece picture: its set name, its index and its file name.
 */
public final class PieceImage {
    public final String name;
    public final int index;
    public final String fileName;

    public PieceImage(String name, int index, String fileName) {
        this.name = name;
        this.index = index;
        this.fileName = fileName;
    }
}
