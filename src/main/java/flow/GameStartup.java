package flow;

/**
 * The end-of-game handler as the game module binds it (ModuleBinding kind 10).
 */
public interface GameStartup {
}
