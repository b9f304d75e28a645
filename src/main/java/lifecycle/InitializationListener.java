package lifecycle;

/**
 * The board-start marker as the view factory hands it to a board's view context.
 */
public interface InitializationListener extends startup.InitializationListener {
}
