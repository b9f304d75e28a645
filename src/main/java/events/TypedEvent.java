/*
 * Event interface whose getType names the EventType an instance reports.
 */
package events;

public interface TypedEvent extends AnalyticsEvent {
    EventType getType();
}
