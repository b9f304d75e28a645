package dimensions;

import com.rensalix.serializable.tile.DimensionType;

/**
 * Told when the board's dimension is set again (a new game may bring another size).
 */
public interface DimensionListener extends ui.board.BoardView {
    void onDimensionChanged(DimensionType type);
}
