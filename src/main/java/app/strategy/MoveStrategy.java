package app.strategy;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.GameController;

import java.util.ArrayList;
import java.util.Random;

import app.analytics.bridge.AnalyticsBridge;
import app.board.LookupTables;
import boardgame.BoardGame;
import logging.Logger2;
import logging.LoggerFactory;
import prefs.Preferences2;
import search.RootMove;

/**
 * The computer opponent of one level. It searches the position and plays the best move, except
 * that while fewer than moveLimit moves have been played it makes a mistake with a chance of
 * mistakePercent in a hundred: then it plays one of the next mistakeSpread moves of the
 * engine's ranking instead.
 */
public final class MoveStrategy {
    public final Logger2 logger;
    public final LookupTables search;
    public final Preferences2 preferences;
    public final int mistakePercent;
    public final int mistakeSpread;
    public final int moveLimit;
    public Random random = new Random();

    public MoveStrategy(LoggerFactory loggerFactory, LookupTables search, Preferences2 preferences, int mistakePercent,
            int mistakeSpread, int moveLimit) {
        this.logger = loggerFactory.getLogger(MoveStrategy.class);
        this.search = search;
        this.preferences = preferences;
        this.mistakePercent = mistakePercent;
        this.mistakeSpread = mistakeSpread;
        this.moveLimit = moveLimit;
    }

    /** The move for side in the controller's game, or null when it has none. */
    public PieceMove chooseMove(GameController controller, GameSide side, TwoPlayerImmutableTimeProfile profile) {
        AnalyticsBridge rules = ((BoardGame) controller.model).rules;
        ArrayList<RootMove> ranked = search.search(rules, profile, side);
        if (ranked.isEmpty()) {
            return null;
        }
        int choice = 0;
        int played = ((ArrayList) rules.tertiary).size();
        if (ranked.size() > 1 && played < moveLimit && random.nextInt(100) < mistakePercent) {
            choice = 1 + random.nextInt(Math.max(1, Math.min(mistakeSpread, ranked.size() - 1)));
            logger.debug("plays move %d of %d", choice + 1, ranked.size());
        }
        return toPieceMove((Integer) ranked.get(choice).pv.get(0));
    }

    /**
     * The cells of an engine move: square = row * 12 + column. A promotion is played as the move
     * of the pawn to its destination (the same cell when it promotes in place).
     */
    public static PieceMove toPieceMove(int move) {
        int from = move >> 7 & 0x7f;
        int to = move & 0x7f;
        return SittuyinPieceMove.of(Cell.of(from / 12, from % 12), Cell.of(to / 12, to % 12));
    }
}
