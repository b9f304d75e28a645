package messaging;

/**
 * Limits how often in-app messages are shown.
 */
public final class RateLimitClient {
}
