/*
 * Field-less marker event identified only by its class, with no EventType.
 */
package events;

public final class QuietEvent implements MarkerEvent {
}
