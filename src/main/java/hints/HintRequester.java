package hints;

import com.rensalix.serializable.tile.Coordinate;

/**
 * Shows the move hints of a board cell.
 */
public interface HintRequester {
    void requestHints(Coordinate cell);
}
