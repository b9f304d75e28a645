package app.game3;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

/**
 * One side's time at the start of the current turn, so an undo can give the time back.
 */
public final class SideTimer {
    public final GameSide side;
    public TwoPlayerMutableTimeProfile profile;
    public int markedSec;

    public SideTimer(GameSide side) {
        this.side = side;
    }

    /** Remembers the side's time left in the profile. */
    public void mark(TwoPlayerMutableTimeProfile profile) {
        this.profile = profile;
        this.markedSec = profile.getTimeLeftForSideSec(side);
    }

    /** Sets the side's time back to what it was when marked. */
    public void rewind() {
        if (profile != null && !profile.isNoTimeLimitForSide(side)) {
            profile.incrementTimeForSide(side, markedSec - profile.getTimeLeftForSideSec(side));
        }
    }
}
