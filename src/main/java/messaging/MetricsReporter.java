package messaging;

/**
 * Reports in-app message events to analytics.
 */
public final class MetricsReporter {
}
