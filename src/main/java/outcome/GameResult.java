package outcome;

import com.rensalix.serializable.side.GameSide;

/**
 * Where a game stands: still running, won by one side, or drawn (winner null). Codes 4 and 5 are
 * the outcomes of a puzzle attempt.
 */
public final class GameResult {
    public static final int ONGOING = 0;
    public static final int WIN = 1;
    public static final int DRAW = 2;
    public static final int PUZZLE_SOLVED = 4;
    public static final int PUZZLE_FAILED = 5;

    public final int code;
    public final GameSide winner;
    /** The code, as the result views read it. */
    public final int outcome;

    public GameResult(int code, GameSide winner) {
        this.code = code;
        this.winner = winner;
        this.outcome = code;
    }

    /** Whether the game is decided: the same as isOver. */
    public boolean isDecided() {
        return isOver();
    }

    public boolean isOver() {
        return code != ONGOING;
    }

    @Override
    public String toString() {
        return "GameResult{code=" + code + ", winner=" + winner + '}';
    }
}
