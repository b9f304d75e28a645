package stats;

/**
 * The statistics ServiceFactory kind 5 makes anew for each caller; no caller reads anything from it.
 */
public final class Statistics {
}
