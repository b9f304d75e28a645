/*
 * Holds one SettingsScreenFactory in a final public field set at construction.
 */
package com.rensalix.modules;

import app.game.SettingsScreenFactory;

public final class ModelHolder {
    public final SettingsScreenFactory model;

    public ModelHolder(SettingsScreenFactory model) {
        this.model = model;
    }
}
