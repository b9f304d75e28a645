/*
 * Declares what a game view offers its callers: starting a game, setting the player side and the
 * undo and redo controls, showing moves and results, clearing and refreshing, and taking a board
 * actor. getBoard and getPieces return ClippedGroup, which BoardActor extends.
 */
package app.ui2;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import game.ui.ClippedGroup;
import outcome.GameResult;

public interface GameView {

    void setPlayerSide(GameSide player, boolean isTimerOn);

    void startGame(String player1Name, AIDifficulty player1Difficulty, Integer ngaMoveId, String player2Name, AIDifficulty player2Difficulty, Integer minibridgeId);

    ClippedGroup getBoard();
    void onGameEnd();
    void setControlsEnabled(boolean isUndoButtonEnabled,
                            boolean isRedoButtonEnabled);

    ClippedGroup getPieces();

    void clearBoard();
    void refresh();

    void showMove(int value1, int value2, boolean isNewBoard);

    void setBoardActor(BoardActor board);

    void showResult(GameResult result, Integer ngaId);
}
