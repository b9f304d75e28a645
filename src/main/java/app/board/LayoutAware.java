package app.board;

/**
 * Told by the game screen after it measured its layout again (GameScreen.initialize).
 */
public interface LayoutAware {
    void onLayoutChanged();
}
