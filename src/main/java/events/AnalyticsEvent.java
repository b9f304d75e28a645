package events;

/**
 * An event the EventBus carries to its listeners. TypedEvent and MarkerEvent extend it.
 */
public interface AnalyticsEvent {
}
