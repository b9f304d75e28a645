package app.rpc;

import app.config.ServiceConfig;

public abstract class ConfigSelectorHolder {

  /**
   * The split literal joins to a single attribute name, "internal:io.grpc.config-selector".
   */
  public static final AttributeKey CONFIG_SELECTOR_KEY = new AttributeKey("internal:io" +
          ".grpc.config-selector");

  /**
   * Returns the maintained config selector.
   */
  public abstract ServiceConfig getConfigSelector();
}
