package events;

/**
 * Any event on a bus. The filters cast to it before testing the event's kind.
 */
public interface GameEvent {
}
