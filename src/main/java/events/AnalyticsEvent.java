package events;

/**
 * An event the EventBus carries to its listeners. TypedEvent and MarkerEvent extend it; every one
 * is also a GameEvent.
 */
public interface AnalyticsEvent extends GameEvent {
}
