package com.rensalix.sittuyin;

import app.promo.DeviceDetector;
import app.settings.Settings;

/**
 * Holds the device detector and settings for the game.
 */
public final class GameResources {

    public final Settings settings;
    public final DeviceDetector store;
    /** The game state holder, when the resources are made from one (the game module does). */
    public final app.game3.GameStateHolder stateHolder;

    public GameResources(DeviceDetector store, Settings settings) {
        this.store = store;
        this.settings = settings;
        this.stateHolder = null;
    }

    /** The resources as the game module makes them: the device and the game state holder. */
    public GameResources(DeviceDetector store, app.game3.GameStateHolder stateHolder) {
        this.store = store;
        this.settings = null;
        this.stateHolder = stateHolder;
    }
}
