package app.player;

import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.GameController;

import java.io.Serializable;

/**
 * A player of one side: told when its turn starts, when the game ends, and when work it started
 * for a turn must stop.
 */
public abstract class Player {
    public final Object side;
    public final Serializable config;
    // The player's id in the game (its config), as the computer move's task reads it.
    public final Object playerId;
    /** The id of the game the player plays in (the config it was made with). */
    public final Object gameId;

    public Player(Object side, Serializable config) {
        this.side = side;
        this.config = config;
        this.playerId = config;
        this.gameId = config;
    }

    public abstract void onTurnStarted(String turnId, GameController model, TwoPlayerImmutableTimeProfile profile);

    public abstract void onGameFinished();

    public abstract void cancelPending();
}
