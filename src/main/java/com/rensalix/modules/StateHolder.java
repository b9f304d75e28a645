package com.rensalix.modules;

import app.ui2.FactoryArgs;

/**
 * Holds one FactoryArgs fixed at construction; the field is final.
 */
public final class StateHolder {
    public final FactoryArgs state;

    public StateHolder(FactoryArgs state) {
        this.state = state;
    }
}
