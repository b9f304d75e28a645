/*
 * Event carrying one coordinate, typed REFRESH_VIEW. ConditionalListener focuses the cell equal to
 * that coordinate.
 */
package events;

import com.rensalix.serializable.tile.Coordinate;

public final class RefreshViewEvent implements TypedEvent {
    public final Coordinate coordinate;

    public RefreshViewEvent(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public final EventType getType() {
        return EventType.REFRESH_VIEW;
    }
}
