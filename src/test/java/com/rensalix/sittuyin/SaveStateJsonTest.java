package com.rensalix.sittuyin;

import static org.junit.Assert.assertEquals;

import app.json.JsonCodec;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import java.util.Arrays;

import org.junit.Test;

/**
 * A saved game goes through the app's JSON codec (the one the module provides) and comes back
 * equal: settings, clock, board size and the move list with its initial state.
 */
public class SaveStateJsonTest {

    @Test
    public void savedGameRoundTrips() {
        TwoPlayerBoardGameSettings settings = TwoPlayerBoardGameSettings
                .onePlayer(GameSide.SECOND, AIDifficulty.EXPERT, TimeConstraints.TIME_5_INCREMENT_3)
                .withState("puzzle-3");
        TwoPlayerBoardGameState<Cell, Dimension, SittuyinPieceMove> state = new TwoPlayerBoardGameState<>(
                settings,
                TwoPlayerImmutableTimeProfile.create(287, 300),
                Dimension.of(8, 8),
                Arrays.asList(
                        SittuyinPieceMove.initialState("7k/8/6K1/8/8/8/8/R7[] w - - 16 9"),
                        SittuyinPieceMove.of(Cell.of(0, 0), Cell.of(7, 0))),
                "game-1",
                null);
        JsonCodec codec = (JsonCodec) new SittuyinOptionProvider(null, 0).get();
        Object loaded = codec.decode(codec.encode(state));
        assertEquals(state, loaded);
    }
}
