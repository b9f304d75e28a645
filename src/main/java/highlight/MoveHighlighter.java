package highlight;

/**
 * The board's move highlighter a coordinate callback is given.
 */
public interface MoveHighlighter {
}
