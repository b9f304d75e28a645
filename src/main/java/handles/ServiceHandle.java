package handles;

/**
 * A handle on a bound service.
 */
public final class ServiceHandle {
}
