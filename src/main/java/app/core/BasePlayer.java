package app.core;

import java.io.Serializable;

import app.player.Player;

/** The player classes' common base: a Player of one side. */
public abstract class BasePlayer extends Player {

    public BasePlayer(Object side, Serializable config) {
        super(side, config);
    }
}
