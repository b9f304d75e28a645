package app.options;

/**
 * The override mode the two-player setup is given.
 */
public interface OverrideMode {
}
