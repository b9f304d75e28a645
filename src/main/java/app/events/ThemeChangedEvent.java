package app.events;

import events.MarkerEvent;

/**
 * The theme key changed: widgets take the new theme's colours.
 */
public final class ThemeChangedEvent implements MarkerEvent {
}
