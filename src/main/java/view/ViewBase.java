package view;

import com.rensalix.serializable.tile.Coordinate;

import board.PieceBoard;
import events.EventBus;

/**
 * A view of a board: its own pieces, the selected cell (null for none) and the bus it tells its
 * changes on.
 */
public abstract class ViewBase {
    public Coordinate selection;
    public PieceBoard board;
    public EventBus eventBus;
}
