/*
 * Turns a drag from a source coordinate to a target coordinate into a Sittuyin move for the
 * GameController. While the session runs, it maps both cells to display cells and submits the move
 * with the current player name and game id. If the session is not running or submitMove rejects
 * the move, it dispatches event code 18 and shows hints for the source cell.
 */
package app.game4;

import events.TypeCodeEvent;
import game.board.CellFlipper;

import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;

public final class MoveHandler {

  public final GameController game;

  public MoveHandler(GameController game) {
    this.game = game;
  }

  public boolean handleMove(Coordinate source, Coordinate target) {
    GameController game = this.game;

    // The casts require each Coordinate passed in to be a Cell, or a ClassCastException is thrown.
    Cell sourceCell = (Cell) source;
    Cell targetCell = (Cell) target;

    if (game.session.isRunning()) {
      String currentPlayerName = game.session.gameHolder.get().currentPlayerName;
      String gameId = game.session.gameHolder.get().gameId;
      CellFlipper coordinateMapper = game.coordinateMapper;

      // A null cell stays null instead of being passed to the mapper.
      Cell displaySource = sourceCell == null ? null : coordinateMapper.toDisplayCell(sourceCell);
      Cell displayTarget = targetCell == null ? null : coordinateMapper.toDisplayCell(targetCell);

      if (game.submitMove(
          currentPlayerName, gameId, SittuyinPieceMove.of(displaySource, displayTarget))) {
        return true;
      }
    }

    // Reached both when the session is not running and when the move was rejected.
    game.eventBus.dispatch(new TypeCodeEvent(18));
    game.timer.showHints(sourceCell);
    return false;
  }
}
