package com.rensalix.sittuyin;

import app.player.PlayerDeps;

/**
 * Wraps PlayerDeps so it can be supplied as its own distinct type.
 */
public final class GameServiceHolder {

    public final PlayerDeps service;

    public GameServiceHolder(PlayerDeps service) {
        this.service = service;
    }
}
