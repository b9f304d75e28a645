package search;

/**
 * `score` and `weight` are shorts, so assigned values must fit -32768..32767; the getters widen
 * them to int.
 */
public final class MoveInfo  {
    public int to;
    public int from ;
    public short score;
    public int extra;

    public boolean captured;

    public int piece;

    public short weight;

    public final int getFrom(){
        return from;
    }

    public final int getTo(){
        return to;
    }

    public final int getScore (){
        return score;
    }

    public final boolean isCaptured(){
        return captured;
    }

    public final int getPiece(){
        return piece;
    }

    public final int getWeight(){
        return weight;
    }

    // A transposition-table entry: from is the bound, to the depth, captured the PV flag, piece
    // the move, weight the value and score the static evaluation; extra is the slot.
    public final int getValue() {
        return weight;
    }

    public final int getMove() {
        return piece;
    }

    public final int getEval() {
        return score;
    }
}
