/*
 * Field-less marker event; nothing distinguishes it except its class.
 */
package events;

public final class PassiveEvent implements MarkerEvent {
}
