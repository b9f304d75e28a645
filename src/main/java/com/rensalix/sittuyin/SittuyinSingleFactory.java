package com.rensalix.sittuyin;

import javax.inject.Provider;

import com.rensalix.serializable.tile.Dimension;

/**
 * A factory of one provider: kind 0 wraps the game in a new StateHolder, kind 1 the board's
 * dimension in a new DimensionHolder.
 */
public final class SittuyinSingleFactory implements Provider {
    public final Provider delegate;
    public final int kind;

    public SittuyinSingleFactory(Provider delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new StateHolder((SittuyinGame) delegate.get());
            default:
                return new DimensionHolder((Dimension) delegate.get());
        }
    }
}
