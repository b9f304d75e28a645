package com.rensalix.sittuyin;

import app.promo.DeviceDetector;
import app.settings.Settings;

/**
 * Holds the device detector and settings for the game.
 */
public final class GameResources {

    public final Settings settings;
    public final DeviceDetector store;

    public GameResources(DeviceDetector store, Settings settings) {
        this.store = store;
        this.settings = settings;
    }
}
