/*
 * Pairs a backend name with a delivery priority as an immutable value; withPriority builds a new
 * target with the same backend instead of changing this one.
 */
package transport;

import delivery.DeliveryPriority;

/**
 * Where events go: a backend and a priority.
 */
public final class TransportTarget {
    public final String backendName;
    public final DeliveryPriority priority;

    public TransportTarget(String backendName, DeliveryPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportTarget withPriority(DeliveryPriority newPriority) {
        return new TransportTarget(backendName, newPriority);
    }
}
