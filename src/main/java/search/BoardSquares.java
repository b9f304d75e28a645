package search;

public final class BoardSquares {

    public Square[][] squares;
}
