/*
 * Immutable event pairing a message with an exception, and its type is always GAME_EXCEPTION.
 * Neither field is checked for null.
 */
package events;

public final class GameExceptionEvent implements TypedEvent {
    public final String message;
    public final Exception exception;

    public GameExceptionEvent(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    @Override
    public final EventType getType() {
        return EventType.GAME_EXCEPTION;
    }
}
