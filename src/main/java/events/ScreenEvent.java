package events;

/**
 * Tells which screen of the game service is about to open (its only screen, the leaderboards).
 */
public final class ScreenEvent implements TypedEvent {
    public final Object screen;

    public ScreenEvent(Object screen) {
        this.screen = screen;
    }

    @Override
    public EventType getType() {
        return EventType.SHOW_ALL_LEADERBOARDS;
    }
}
