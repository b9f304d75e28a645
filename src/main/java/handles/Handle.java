package handles;

/**
 * The desktop menu bar the shared module builds (menu.MenuScreen is one).
 */
public interface Handle {
}
