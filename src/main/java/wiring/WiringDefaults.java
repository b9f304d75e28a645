package wiring;

import app.game.EmptyHolder2;

import javax.inject.Provider;

/**
 * Factory of EmptyHolder2, which takes no arguments: each get() makes a new one.
 */
public final class WiringDefaults implements Provider {
    public static final WiringDefaults SECOND = new WiringDefaults();

    @Override
    public Object get() {
        return new EmptyHolder2();
    }
}
