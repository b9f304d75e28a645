package stats;

/**
 * The board layout info the game module binds (ModuleBinding case 26).
 */
public interface StatsHolder {
}
