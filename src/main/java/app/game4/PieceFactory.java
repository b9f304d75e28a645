package app.game4;

/**
 * The game settings a board's services are given (used to make pieces).
 */
public interface PieceFactory {
}
