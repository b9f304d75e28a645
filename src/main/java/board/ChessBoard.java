package board;

/**
 * A holder of slots whose meaning depends on kind. The engine's kind holds the evaluation data:
 * pieceValues[phase][piece] (phase 0 middle game, 1 end game) and squareScores[piece][square], the
 * packed score of a piece on a square (column 120: in hand).
 */
public final class ChessBoard {
    public final int kind;
    public Object pieceValues;
    public Object squareScores;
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
