package events;

/**
 * A marker carrying the new value shown by a status screen.
 */
public final class ValueChangedEvent implements MarkerEvent {
    public final int value;

    public ValueChangedEvent(int value) {
        this.value = value;
    }
}
