package board;

/**
 * A piece-set picture variant of the game module's piece chooser list (ImageFactory makes them:
 * pieces.PieceImage is one).
 */
public interface ImageVariant {
}
