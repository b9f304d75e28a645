package timing;

/**
 * A clock of the event transport runtime: the time in milliseconds.
 */
public interface ProviderF {
    long getTime();
}
