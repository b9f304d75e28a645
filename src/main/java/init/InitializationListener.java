package init;

/**
 * The InitializationListener the game module provides (SittuyinProvider case 21).
 */
public final class InitializationListener extends app.init.InitializationListener
        implements lifecycle.InitializationListener {
}
