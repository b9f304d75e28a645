package score;

/**
 * The score list the game menu is given.
 */
public interface ScoreList {
}
