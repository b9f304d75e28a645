package app.clock;

/**
 * How a clock shows the time left.
 */
public interface ClockFormat {
}
