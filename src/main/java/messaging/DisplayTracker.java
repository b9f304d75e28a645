package messaging;

/**
 * Records in-app message impressions, clicks and dismissals.
 */
public final class DisplayTracker {
}
