/*
 * Maps a game cell to the cell it is drawn at, turning the board 180 degrees when a human plays
 * the second side in a one-player or network game; in every other case the cell is returned
 * unchanged.
 */
package game.board;

import app.game3.GameStateHolder;
import app.game3.TurnAdvancer;
import boardgame.BoardGame;

import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

final public class CellFlipper {

    public final GameStateHolder session;
    public final TurnAdvancer gameState;
    public final BoardView boardView;
    public CellFlipper(GameStateHolder session, TurnAdvancer gameState, BoardView boardView) {
        this.session = session;
        this.gameState = gameState;
        this.boardView = boardView;
    }

    public final Cell toDisplayCell(Cell gameCell) {
        boardView.getClass();
        if (shouldFlipBoard()) {
            // Example on an 8 by 8 board: (0, 2) becomes (7 - 0, 7 - 2) = (7, 5); flipping twice
            // gives the original cell back.
            Dimension boardDim = ((BoardGame) gameState.boardRules.model).board.pieces.dimension;
            return Cell.of(
                    boardDim.getNumberOfRows() - 1 - gameCell.getRow(),
                    boardDim.getNumberOfColumns() - 1 - gameCell.getColumn());
        }

        return gameCell;
    }

    public final boolean shouldFlipBoard() {
        TwoPlayerBoardGameSettings settings = session.getSettings();
        // No settings yet means no flip.
        if (settings == null) return false;
        // A human second side in a game of any other type, such as two players on one device, is
        // not flipped.
        return (settings.getType() == GameSettingsType.ONE_PLAYER || settings.getType() == GameSettingsType.NETWORK)
                && settings.isHuman(GameSide.SECOND);
    }

    public final Cell toDisplayCellOrNull(Cell gameCell) {
        // Null passes through instead of reaching toDisplayCell.
        return gameCell==null?null:toDisplayCell(gameCell);
    }

    /** The same as toDisplayCell. */
    public final Cell flip(Cell gameCell) {
        return toDisplayCell(gameCell);
    }
}
