/*
 * Keeps one trigger object, fixed at construction.
 */
package pairs;

/**
 * Holds a trigger.
 */
public final class TriggerHolder {
    public final Object trigger;

    public TriggerHolder(Object trigger) {
        this.trigger = trigger;
    }
}
