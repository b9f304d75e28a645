package app.theme;

import events.EventBus;

/**
 * The theme key the widgets are coloured from now, and the bus a change is announced on.
 */
public class ThemeHolder {
    public ThemeKey currentKey;
    public final EventBus events;

    public ThemeHolder(ThemeKey currentKey, EventBus events) {
        this.currentKey = currentKey;
        this.events = events;
    }
}
