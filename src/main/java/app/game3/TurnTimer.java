package app.game3;

import com.google.common.base.Supplier;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;

import store.StateStore;

/**
 * The move recorder as a turn advancer holds it.
 */
public class TurnTimer extends MoveRecorder implements TurnHandler {
    public TurnTimer(Supplier<TwoPlayerBoardGameState> stateSupplier, StateStore store) {
        super(stateSupplier, store);
    }

}
