package messaging;

/**
 * The in-app message impressions stored so far.
 */
public final class ImpressionStore {
}
