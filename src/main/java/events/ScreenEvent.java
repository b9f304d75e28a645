package events;

/**
 * A marker telling which screen is about to open.
 */
public final class ScreenEvent implements MarkerEvent {
    public final Object screen;

    public ScreenEvent(Object screen) {
        this.screen = screen;
    }
}
