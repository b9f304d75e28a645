/*
 * One side's match outcome; NetworkPlayer computes one per side.
 */
package app.player;

public enum GameResult {
    WIN, LOSS, TIE
}
