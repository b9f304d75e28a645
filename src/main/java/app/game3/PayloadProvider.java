package app.game3;

import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.GameController;
import com.rensalix.sittuyin.SessionHolder;

import java.util.ArrayList;

import app.clock.TimeController;
import app.json.JsonCodec;
import app.loader.LoaderB;
import app.serial.Deserializer;
import logging.Logger2;
import logging.LoggerFactory;

/**
 * The current game as a state and as bytes (a save, a shared link), and bytes back into a state
 * (deserializer).
 */
public final class PayloadProvider {
    public final Logger2 logger;
    public final GameStateHolder stateHolder;
    public final GameController controller;
    public final LoaderB clockSource;
    public final JsonCodec codec;
    public final SessionHolder sessionHolder;
    public final Deserializer deserializer;

    public PayloadProvider(LoggerFactory loggerFactory, GameStateHolder stateHolder, GameController controller,
            LoaderB clockSource, JsonCodec codec, SessionHolder sessionHolder) {
        this.logger = loggerFactory.getLogger(PayloadProvider.class);
        this.stateHolder = stateHolder;
        this.controller = controller;
        this.clockSource = clockSource;
        this.codec = codec;
        this.sessionHolder = sessionHolder;
        this.deserializer = codec::decode;
    }

    /**
     * The current game: its settings, the time left, the board dimension, the moves and its id.
     */
    public TwoPlayerBoardGameState currentState() {
        ActiveGame game = stateHolder.getGame();
        TimeController clock = (TimeController) clockSource.get();
        TwoPlayerImmutableTimeProfile time = clock == null
                ? TwoPlayerImmutableTimeProfile.createNoTimeLimit()
                : TwoPlayerImmutableTimeProfile.create(clock.timeState);
        return new TwoPlayerBoardGameState(game.settings, time, sessionHolder.session.dimension,
                new ArrayList(controller.getMoves()), game.gameId, null);
    }

    public byte[] getPayload() {
        return codec.encode(currentState());
    }

    /**
     * A network player's turn: the opponent's move comes from the online match, which this build
     * has no server for, so the request is logged with the game it is for.
     */
    public void requestMove() {
        logger.log("Waiting for the opponent's move in game %s", stateHolder.getGame().gameId);
    }

    /** The game has ended: its final state would go to the online match; logged here. */
    public void update() {
        logger.log("Final state of game %s: %d bytes", stateHolder.getGame().gameId, getPayload().length);
    }

    /** The same as getPayload. */
    public byte[] encode() {
        return getPayload();
    }
}
