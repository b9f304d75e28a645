package state;

/**
 * The state of one game, as GameSnapshot pairs it with the game's move list.
 */
public interface GameStateData {
}
