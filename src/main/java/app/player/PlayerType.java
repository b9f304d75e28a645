/*
 * The three kinds of player: human, computer and network.
 */
package app.player;

public enum PlayerType {
    HUMAN, COMPUTER, NETWORK
}
