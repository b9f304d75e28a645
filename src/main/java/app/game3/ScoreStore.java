package app.game3;

/**
 * The marker colour the board presenter is given (QuadFactory kind 4 makes it). No member is read.
 */
public final class ScoreStore implements BoardLayout {
}
