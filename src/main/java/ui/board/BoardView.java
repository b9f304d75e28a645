package ui.board;

/**
 * A board the presenter animates (a BoardActor).
 */
public interface BoardView {
}
