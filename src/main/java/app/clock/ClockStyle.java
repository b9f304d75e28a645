package app.clock;

/**
 * How the clocks are drawn.
 */
public enum ClockStyle {
    STANDARD
}
