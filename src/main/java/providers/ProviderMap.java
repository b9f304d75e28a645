package providers;

/**
 * The provider map the game services are given.
 */
public interface ProviderMap {
}
