package common;

import app.promo.GameState;
import app.promo.Indexer;
import app.promo.NoOpRater;

import javax.inject.Provider;

/**
 * Factories of classes that take no arguments (Indexer, NoOpRater, GameState): each get() makes a
 * new one. The kind picks the class.
 */
public final class CommonDefaults implements Provider {
    public static final CommonDefaults FIRST = new CommonDefaults(0);
    public static final CommonDefaults SECOND = new CommonDefaults(1);
    public static final CommonDefaults THIRD = new CommonDefaults(2);

    public final int kind;

    public CommonDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new Indexer();
            case 1:
                return new NoOpRater();
            default:
                return new GameState();
        }
    }
}
