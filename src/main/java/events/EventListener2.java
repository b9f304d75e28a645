/*
 * Single-method callback through which the bus hands each event to a listener.
 */
package events;

public interface EventListener2 {
    void onEvent(AnalyticsEvent analyticsEvent);
}
