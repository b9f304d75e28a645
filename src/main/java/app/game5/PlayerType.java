/*
 * Lists the three participant kinds: the computer and two players.
 */
package app.game5;

public enum PlayerType {
    COMPUTER,
    PLAYER_1,
    PLAYER_2
}
