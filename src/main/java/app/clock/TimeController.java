package app.clock;

import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import app.game3.GameSession;
import logging.LoggerFactory;
import values.ValueSupplier;

/**
 * The game clock: the time left of both sides (timeState) and whether it runs. The session
 * starts its tick once; a new game loads its time profile into timeState.
 */
public final class TimeController extends ClockTick {
    public final TwoPlayerMutableTimeProfile timeState;
    /** The same time profile, where a resigning side gives up its time. */
    public final TwoPlayerMutableTimeProfile surrender;

    public TimeController(LoggerFactory loggerFactory, GameSession host, GameSession ticker, ValueSupplier sideSupplier,
            Object board) {
        super(sideSupplier, board, TwoPlayerMutableTimeProfile.createNoTimeLimit(), host, ticker);
        loggerFactory.getLogger(TimeController.class);
        this.timeState = timeProfile;
        this.surrender = timeProfile;
    }

    /** No move is taken any more once a side ran out of time. */
    public boolean isLocked() {
        return isTimeExpired();
    }
}
