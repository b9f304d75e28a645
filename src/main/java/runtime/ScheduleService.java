package runtime;

/**
 * Schedules uploads of stored events.
 */
public interface ScheduleService {
}
