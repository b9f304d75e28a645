package events;

/**
 * A typed event after which the game view is reset and the new game is started (GameStarter).
 */
public interface ResetEvent extends TypedEvent {
}
