package app.game3;

import com.google.common.base.Supplier;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;

import store.StateStore;

/**
 * Keeps the autosave: stateSupplier gives the current game's state, store keeps it under
 * "autosave" after every move.
 */
public class MoveRecorder {
    public final Supplier<TwoPlayerBoardGameState> stateSupplier;
    public final StateStore store;

    public MoveRecorder(Supplier<TwoPlayerBoardGameState> stateSupplier, StateStore store) {
        this.stateSupplier = stateSupplier;
        this.store = store;
    }
}
