package handles;

import app.ai.Resolver;

/**
 * The game screen's key listener over the desktop menu bar (SingleFactory kind 6). The menu bar is
 * not shown on a phone, so keys pass through it.
 */
public final class Wrapper implements Resolver {
    public final Handle menuBar;

    public Wrapper(Handle menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void onKeyDown(int keycode) {
    }

    @Override
    public void onKeyUp(int keycode) {
    }
}
