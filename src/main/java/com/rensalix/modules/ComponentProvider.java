/*
 * Hands out a new LoaderB on every get call, whatever kind was given. Each branch calls getClass
 * on factory, so a null factory throws NullPointerException before anything is built.
 */
package com.rensalix.modules;

import javax.inject.Provider;

import app.theme.ImageFactory;


import app.loader.LoaderB;

/**
 * Provider for 4 instances.
 */
public final class ComponentProvider implements Provider {

    public final int kind;
    public final ImageFactory factory;

    public ComponentProvider(ImageFactory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // All four branches do the same thing, and any kind other than 0 to 2 takes default, so
        // kind never changes the result.
        switch (kind) {
            case 0:
                factory.getClass();
                return new LoaderB();
            case 1:
                factory.getClass();
                return new LoaderB();
            case 2:
                factory.getClass();
                return new LoaderB();
            default:
                factory.getClass();
                return new LoaderB();
        }
    }
}
