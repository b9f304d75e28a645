package animation;

/**
 * The board's animation set a GameContext is given (the theme source of the game module).
 */
public interface AnimationRegistry {
}
