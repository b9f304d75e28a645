package app.clock;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import app.game3.GameSession;
import app.timer.Ticker;
import values.ValueSupplier;

/**
 * The state the once-a-second clock tick reads (DispatchRunnable case 18): the side to move
 * (sideSupplier), whether the clock runs, the board (no time is charged before the second move),
 * the time profile, and the session whose clock stops and whose view refreshes.
 */
public abstract class ClockTick extends Ticker {
    public final ValueSupplier sideSupplier;
    public final Object board;
    public final TwoPlayerMutableTimeProfile timeProfile;
    public final GameSession host;
    public final GameSession ticker;
    public boolean clockRunning;

    protected ClockTick(ValueSupplier sideSupplier, Object board, TwoPlayerMutableTimeProfile timeProfile,
            GameSession host, GameSession ticker) {
        this.sideSupplier = sideSupplier;
        this.board = board;
        this.timeProfile = timeProfile;
        this.host = host;
        this.ticker = ticker;
    }

    /**
     * Whether a side with a time limit has no time left.
     */
    public boolean isTimeExpired() {
        return isSideTimedOut(GameSide.FIRST) || isSideTimedOut(GameSide.SECOND);
    }

    public boolean isSideTimedOut(GameSide side) {
        return !timeProfile.isNoTimeLimitForSide(side) && timeProfile.getTimeLeftForSideSec(side) <= 0;
    }
}
