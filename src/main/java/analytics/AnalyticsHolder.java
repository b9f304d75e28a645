package analytics;

/**
 * The analytics record store the app is given.
 */
public interface AnalyticsHolder {
}
