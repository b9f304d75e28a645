package presentation;

import app.game3.GameTimer;
import score.ScoreTracker;

/**
 * The board presenter a board input is given (QuadFactory's default kind builds it from the game
 * flow, the board, the cell flipper and the end-of-game handler). No member is read, so it keeps
 * only the handler.
 */
public class Presenter implements ScoreTracker {
    public final GameTimer timer;

    public Presenter(Object gameFlow, Object board, Object flipper, GameTimer timer) {
        this.timer = timer;
    }
}
