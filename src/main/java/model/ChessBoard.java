package model;

/**
 * The seven providers of the transport runtime's component, filled after construction.
 */
public final class ChessBoard {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;

    public ChessBoard(int kind) {
        this.kind = kind;
    }
}
