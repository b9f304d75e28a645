package app.rpc;

/**
 * PriorityComparator sorts these by getPriority, lowest first.
 */
public abstract class ProviderRegistry {

  public abstract ProviderHolder getHolder(String name);

  /**
   * Returns whether the wrapped service provider is available for use.
   */
  public abstract boolean isAvailable();

  /**
   * Returns the priority for the wrapped service provider.
   */
  public abstract int getPriority();
}
