/*
 * Abstract ServiceProvider subtype returned by ProviderHolder; adds no members.
 */
package app.rpc;

public abstract class ProviderImpl extends ServiceProvider {
}
