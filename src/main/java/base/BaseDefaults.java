package base;

import app.game3.GameStateHolder;

import javax.inject.Provider;

/**
 * Factory of GameStateHolder, which takes no arguments: each get() makes a new one.
 */
public final class BaseDefaults implements Provider {
    public static final BaseDefaults INSTANCE = new BaseDefaults();

    @Override
    public Object get() {
        return new GameStateHolder();
    }
}
