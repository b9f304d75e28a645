package scheduling;

/**
 * The event store's limits.
 */
public final class Resolver {
}
