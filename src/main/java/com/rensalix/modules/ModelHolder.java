package com.rensalix.modules;

import app.game.SevenDependencyHolderB;

/**
 * Holds one SevenDependencyHolderB fixed at construction; the field is final.
 */
public final class ModelHolder {
    public final SevenDependencyHolderB model;

    public ModelHolder(SevenDependencyHolderB model) {
        this.model = model;
    }
}
