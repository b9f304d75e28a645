/*
 * Declares access to an InternalConfigSelector, plus the Attributes key that such a selector is
 * stored under.
 */
package app.rpc;

import io.grpc.Attributes;
import io.grpc.InternalConfigSelector;

public abstract class ConfigSelectorHolder {

  public static final Attributes.Key CONFIG_SELECTOR_KEY = Attributes.Key.create("internal:io" +
          ".grpc.config-selector");

  /**
   * Returns the maintained config selector.
   */
  public abstract InternalConfigSelector getConfigSelector();
}
