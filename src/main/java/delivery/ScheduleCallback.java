package delivery;

/**
 * Told whether an event was scheduled (null) or why not.
 */
public interface ScheduleCallback {
    void onScheduled(Exception error);
}
