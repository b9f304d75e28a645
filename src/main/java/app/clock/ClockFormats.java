package app.clock;

/**
 * The clock formats: DEFAULT shows minutes and seconds, with hours only when there are some.
 */
public final class ClockFormats {
    public static final ClockFormat DEFAULT = new ClockFormat() {
    };

    private ClockFormats() {
    }
}
