/*
 * Provides one of two objects from a delegate provider, chosen by providerId: id 0 gives a new
 * GameServiceHolder around the delegate's PlayerDeps, and any other id gives the delegate's
 * Component itself.
 */
package com.rensalix.sittuyin;

import app.billing2.Component;
import app.theme.ProfileHandler;
import app.player.PlayerDeps;
import util.BitMask;

public final class SittuyinOptionBinding implements javax.inject.Provider {
    public final int providerId;

    public final ProfileHandler module;

    public final javax.inject.Provider delegate;

    public SittuyinOptionBinding(ProfileHandler module, javax.inject.Provider delegate, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                return new GameServiceHolder((PlayerDeps) delegate.get());

            // Every id other than 0 lands here; the cast throws ClassCastException if the delegate
            // gives something that is not a Component.
            default:
                Component component = (Component) delegate.get();
                BitMask.checkNotNull(component);
                return component;
        }
    }
}
