package delivery;

/**
 * How urgently stored events are delivered.
 */
public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
