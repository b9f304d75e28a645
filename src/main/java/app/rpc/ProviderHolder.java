package app.rpc;

public abstract class ProviderHolder {

  /**
   * Returns the provider held here.
   */
  public abstract ProviderImpl getProvider();
}
