/*
 * Empty sub-interface of AnalyticsEvent for events that expose no getType.
 */
package events;

public interface MarkerEvent extends AnalyticsEvent {
}
