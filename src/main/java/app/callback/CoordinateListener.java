package app.callback;

/**
 * Receives a board cell and a second value, such as the touched position within the board.
 */
public interface CoordinateListener {
    void accept(Object cell, Object value);
}
