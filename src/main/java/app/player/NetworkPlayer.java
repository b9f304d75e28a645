/*
 * Stands for the remote side of a match: it runs no search itself but asks the session for a move,
 * and at game end reports the outcome. Moves are requested only while the game state holds a
 * MatchConfig. The winner comes from the coordinator's end-game handler and is mapped to one
 * GameResult per side before going to Ranges.
 */
package app.player;

import app.match.MatchConfig;

import app.stats.Ranges;

import app.game3.GameCoordinator;
import app.game3.GameStateHolder;
import app.game3.PayloadProvider;

import app.core.BasePlayer;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.GameController;

import logging.Logger2;
import logging.LoggerFactory;

public final class NetworkPlayer extends BasePlayer {
    public final GameCoordinator resultSource;
    public final Logger2 logger;
    public final EntryFactory gameListener;
    public final GameStateHolder opponentSource;
    public final PayloadProvider playerSession;

    public NetworkPlayer(LoggerFactory loggerFactory, EntryFactory gameListener, PayloadProvider playerSession, GameStateHolder opponentSource, GameCoordinator resultSource, GameSide sideInfo, String clientConfig) {
        super(sideInfo, clientConfig);
        this.logger = loggerFactory.getLogger(NetworkPlayer.class);
        this.gameListener = gameListener;
        this.playerSession = playerSession;
        this.opponentSource = opponentSource;
        this.resultSource = resultSource;
    }

    @Override
    public final void onTurnStarted(String message, GameController controller, TwoPlayerImmutableTimeProfile profile) {
        this.logger.log("Network player to move.", new Object[0]);
        // Without a current match config the turn start is logged but no move is requested.
        if (this.opponentSource.getGame().boardCallback != null) {
            this.playerSession.requestMove();
        }
    }

    @Override
    public final void onGameFinished() {
       this.logger.log("Network player update game finished status.", new Object[0]);
        GameCoordinator res = this.resultSource;
        MatchConfig game = res.stateHolder.getGame().boardCallback;
        // The time source is updated before the null check below, so it runs even when no match
        // config is present.
        res.timeSource.update();
        game.getClass();
        GameSide winner = res.endGameHandler.current().winner;
        // FIRST winning gives WIN for first and LOSS for second, SECOND winning gives the reverse,
        // and a null winner gives TIE for both.
        GameResult firstResult = winner == null ? GameResult.TIE : (winner == GameSide.FIRST ? GameResult.WIN : GameResult.LOSS);
        GameResult secondResult = winner == null ? GameResult.TIE : (winner == GameSide.SECOND ? GameResult.WIN : GameResult.LOSS);

        Ranges.reportResult(firstResult, secondResult);
    }

    @Override
    public final void cancelPending() {
    }
}
