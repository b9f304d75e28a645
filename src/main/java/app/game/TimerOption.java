/*
 * Option for choosing the time constraint from eleven values, with TIME_30 at index 1 as the
 * default. It supplies no label array.
 */
package app.game;

import com.rensalix.serializable.settings.TimeConstraints;

public final class TimerOption
implements OptionSpec {
    public static final TimeConstraints[] timeConstraints;

    static {
        timeConstraints = new TimeConstraints[]{TimeConstraints.NO_TIME, TimeConstraints.TIME_30, TimeConstraints.TIME_15, TimeConstraints.TIME_10, TimeConstraints.TIME_5, TimeConstraints.TIME_1, TimeConstraints.TIME_1_INCREMENT_1, TimeConstraints.TIME_5_INCREMENT_3, TimeConstraints.TIME_10_INCREMENT_5, TimeConstraints.TIME_15_INCREMENT_10, TimeConstraints.TIME_30_INCREMENT_10};
    }

    @Override
    public final Object[] getValues() {
        return timeConstraints;
    }

    @Override
    public final String[] getLabels() {
        // Returns null rather than labels, so callers must name the time constraint values some
        // other way.
        return null;
    }

    @Override
    public final String getTitle() {
        return "Timer";
    }

    @Override
    public final Object getDefault() {
        return TimeConstraints.TIME_30;
    }
}
