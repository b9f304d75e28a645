package options;

/**
 * The game options a board input is given.
 */
public interface GameOptions {
}
