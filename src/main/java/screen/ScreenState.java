package screen;

/**
 * The game menu's store host as the shared module binds it (SharedBinding kind 2) and the menu
 * builder takes it.
 */
public interface ScreenState {
}
