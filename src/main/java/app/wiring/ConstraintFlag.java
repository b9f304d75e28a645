package app.wiring;

/**
 * Conditions a scheduled upload job may wait for (the event transport's scheduler).
 */
public enum ConstraintFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
