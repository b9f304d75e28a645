package board;

/**
 * The game module's result sounds for the results screen, which takes it as a plain object.
 */
public final class BoardFrame {
}
