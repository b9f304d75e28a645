package app.rpc;

/**
 * Base type of the providers that ProviderHolder hands out; ProviderImpl extends it.
 */
public abstract class ServiceProvider {
}
