package scheduling;

/**
 * The event transport's scheduling policy.
 */
public final class LayoutHolder {
}
