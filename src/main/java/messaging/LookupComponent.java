package messaging;

/**
 * In-app messaging's component lookup.
 */
public final class LookupComponent {
}
