package widgets;

import adapters.ConfigSource;
import app.loader.LoaderB;

/**
 * The game screen's key listener over the screen holder (SingleFactory kind 15); the game screen
 * handles the keys itself, so they pass through.
 */
public final class Loader implements ConfigSource {
    public final LoaderB screenHolder;

    public Loader(LoaderB screenHolder) {
        this.screenHolder = screenHolder;
    }

    @Override
    public void onKeyDown(int keycode) {
    }

    @Override
    public void onKeyUp(int keycode) {
    }
}
