package variant;

/**
 * The game's audio player as the game module binds it (ModuleBinding kind 5).
 */
public interface GameVariant {
}
