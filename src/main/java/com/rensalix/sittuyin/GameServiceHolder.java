package com.rensalix.sittuyin;

import app.player.PlayerDeps;

/**
 * Wraps PlayerDeps so it can be supplied as its own distinct type.
 */
public final class GameServiceHolder {

    public final PlayerDeps service;
    // The same, under the name PlayerProvider reads.
    public final PlayerDeps playerDeps;

    public GameServiceHolder(PlayerDeps service) {
        this.service = service;
        this.playerDeps = service;
    }
}
