package app.events;

import events.EventType;
import events.TypedEvent;

/**
 * A chooser setting changed, by id: 12 the background theme, 23 the piece set.
 */
public final class PropertyUpdateEvent implements TypedEvent {
    public final int id;

    public PropertyUpdateEvent(int id) {
        this.id = id;
    }

    @Override
    public EventType getType() {
        return id == 23 ? EventType.PIECE_SET_CHANGED : EventType.THEME_CHANGED;
    }
}
