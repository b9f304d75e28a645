package search;

import app.game.LeaderboardScreenData;
import board.ChessBoard;
import games.client.LoggingCall;

/** The static evaluation, seen from the side to move. */
public final class SearchHelper {

    private SearchHelper() {
    }

    /** Thrown out of the search when its deadline has passed or its thread was interrupted. */
    public static final class Stop extends RuntimeException {
        public Stop() {
            super("search stopped", null, false, false);
        }
    }

    /** Also where a running search notices that it has to stop. */
    public static int evaluate(BoardTables tables, ChessBoard chessBoard, Accumulator accumulator,
            LeaderboardScreenData screenData, LoggingCall variant, Position position) {
        long deadline = position.context.deadline;
        if (deadline != 0L && System.nanoTime() - deadline > 0L || Thread.currentThread().isInterrupted()) {
            throw new Stop();
        }
        return PositionEvaluator.evaluate(tables, chessBoard, accumulator, screenData, variant, position);
    }
}
