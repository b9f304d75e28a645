/*
 * Player whose turn, game-end and cancel hooks are all empty; it only passes its side and config
 * to BasePlayer, so no move is produced or cancelled here.
 */
package app.player;

import app.core.BasePlayer;

import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.GameController;

import java.io.Serializable;

public final class LocalPlayer extends BasePlayer {
    public LocalPlayer(Object side, Serializable config) {
        super(side, config);
    }

    @Override
    public final void onTurnStarted(String group, GameController gameController, TwoPlayerImmutableTimeProfile serializable) {
    }

    @Override
    public final void onGameFinished() {
    }

    @Override
    public final void cancelPending() {
    }
}
