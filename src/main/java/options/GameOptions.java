package options;

/**
 * The game options a board input is given.
 */
public class GameOptions {
}
