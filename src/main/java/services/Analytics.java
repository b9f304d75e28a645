package services;

/**
 * Reports in-app messaging events to analytics.
 */
public final class Analytics {
}
