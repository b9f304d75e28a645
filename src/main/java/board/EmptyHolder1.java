package board;

/**
 * The value the game module gives for any kind it has no other value for (SittuyinProvider's
 * default case); it has no state.
 */
public final class EmptyHolder1 implements app.game.MenuState {
}
