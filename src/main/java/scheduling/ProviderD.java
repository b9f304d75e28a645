package scheduling;

/**
 * The event transport runtime's store of events waiting to be sent.
 */
public interface ProviderD {
}
