package app.game3;

/**
 * The end-of-game handler as the board presenter is given it (QuadFactory's default kind).
 */
public interface GameTimer {
}
