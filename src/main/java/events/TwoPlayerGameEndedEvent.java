/*
 * Immutable event pairing the two-player board settings with the game result, and its type is
 * always TWO_PLAYER_GAME_ENDED. Both references are stored exactly as passed, without copying.
 */
package events;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import outcome.GameResult;

public final class TwoPlayerGameEndedEvent implements TypedEvent {
    public final TwoPlayerBoardGameSettings settings;
    public final GameResult result;

    public TwoPlayerGameEndedEvent(TwoPlayerBoardGameSettings twoPlayerBoardGameSettings, GameResult result) {
        this.settings = twoPlayerBoardGameSettings;
        this.result = result;
    }

    @Override
    public final EventType getType() {
        return EventType.TWO_PLAYER_GAME_ENDED;
    }
}
