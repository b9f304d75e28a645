package game.board;

/**
 * The board view as the cell flipper holds it: a marker with no state (the flipper only checks
 * that it is there).
 */
public class BoardView {
}
