package startup;

/**
 * The board-start marker a ViewContext is given (init.InitializationListener is the one made).
 */
public interface InitializationListener {
}
