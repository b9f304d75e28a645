/*
 * Re-checks one key when run and, only if libGDX still reports it pressed, passes it with its
 * updateModel flag back to GameScreen.handleKey, so a held key repeats each time this runs.
 */
package app.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

/**
 * If the key is still pressed when this runs, the GameScreen handles it again.
 */
public final class KeyHoldRunnable implements Runnable {
    public final GameScreen screen;
    public final int keyCode;
    public final boolean updateModel;

    public KeyHoldRunnable(GameScreen gameScreen, int keyCode, boolean updateModel) {
        this.screen = gameScreen;
        this.keyCode = keyCode;
        this.updateModel = updateModel;
    }

    @Override
    public final void run() {
        GameScreen screen = this.screen;
        Input input = Gdx.input;
        int keyCode = this.keyCode;
        boolean updateModel = this.updateModel;
        // A key released before this runs is dropped, so no repeat outlives the press.
        if (input.isKeyPressed(keyCode)) {
            screen.handleKey(keyCode, updateModel);
        }
    }
}
