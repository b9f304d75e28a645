package score;

/**
 * The board input's presenter as the game module binds it (ModuleBinding kind 27).
 */
public interface ScoreTracker {
}
