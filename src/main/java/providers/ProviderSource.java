package providers;

/**
 * The resource storage the game services are given.
 */
public interface ProviderSource {
}
