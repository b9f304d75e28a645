package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonSyntaxException;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.SittuyinOptionProvider;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The autosave codec, as the game's provider builds it: a saved state comes back whole. */
public class JsonCodecTest {
    private final JsonCodec codec = (JsonCodec) new SittuyinOptionProvider(null, 0).get();

    @Test
    public void savedStateComesBackEqual() {
        List<SittuyinPieceMove> moves = new ArrayList<>();
        moves.add(new SittuyinPieceMove(Cell.of(2, 1), Cell.of(3, 1), null));
        TwoPlayerBoardGameState<Cell, Dimension, SittuyinPieceMove> state = new TwoPlayerBoardGameState<>(
                TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.MEDIUM, TimeConstraints.TIME_5),
                TwoPlayerImmutableTimeProfile.create(300, 280), Dimension.of(8, 8), moves, "game-1", "");

        Object restored = codec.decode(codec.encode(state));

        assertEquals(state, restored);
    }

    @Test
    public void emptySaveReadsAsNothingAndTrailingDataIsRefused() {
        assertNull(codec.decode(new byte[0]));
        try {
            codec.decode("{\"gameId\":\"g\"} {}".getBytes(StandardCharsets.UTF_8));
            throw new AssertionError("trailing data was accepted");
        } catch (JsonSyntaxException expected) {
            // the document must be the whole save
        }
    }
}
