package app.game;

import com.rensalix.serializable.settings.TimeConstraints;

/**
 * The time controls of the setup screens, in the order of their select box (TimerOption's).
 */
public final class TimeOptions {
    public static final TimeConstraints[] TIME_CONSTRAINTS = TimerOption.timeConstraints;

    private TimeOptions() {
    }
}
