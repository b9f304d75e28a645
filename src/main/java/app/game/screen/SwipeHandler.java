package app.game.screen;

import app.callback.CoordinateListener;

/**
 * Handles a swipe on the game screen by its dominant direction.
 */
public final class SwipeHandler implements CoordinateListener {
    public final GameScreen screen;
    public final float deltaX;
    public final float deltaY;

    public SwipeHandler(GameScreen gameScreen, float deltaX, float deltaY) {
        screen = gameScreen;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    @Override
    public final void accept(Object s, Object e2) {
        GameScreen screen = this.screen;
        float x = deltaX;
        float y = deltaY;
        // Horizontal wins only when strictly larger, so equal magnitudes, including (0,0), take
        // the vertical branch. Zero counts as the non-positive direction.
        final float x_abs=Math.abs(x),y_abs=Math.abs(y);
        // The renderer takes no action for any direction; each branch only requires it to exist.
        if (x_abs > y_abs) {
            if (x > 0) {
                screen.game.boardInput.getClass();
            } else {
                screen.game.boardInput.getClass();
            }
        } else {
            if (y > 0) {
                screen.game.boardInput.getClass();
            } else {
                screen.game.boardInput.getClass();
            }
        }
    }
}
