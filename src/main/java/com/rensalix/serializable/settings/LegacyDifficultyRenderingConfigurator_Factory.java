/*
 * Supplies LegacyDifficultyRenderingConfigurator objects through the javax.inject Provider
 * interface. create returns one shared factory held in InstanceHolder, which the JVM initialises
 * on first use of that holder, while get and newInstance build a new configurator on every call.
 */
package com.rensalix.serializable.settings;

import javax.inject.Provider;


public final class LegacyDifficultyRenderingConfigurator_Factory implements Provider {
  @Override
  public LegacyDifficultyRenderingConfigurator get() {
    return newInstance();
  }

  public static LegacyDifficultyRenderingConfigurator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegacyDifficultyRenderingConfigurator newInstance() {
    return new LegacyDifficultyRenderingConfigurator();
  }

  public static final class InstanceHolder {
    private static final LegacyDifficultyRenderingConfigurator_Factory INSTANCE = new LegacyDifficultyRenderingConfigurator_Factory();

    private InstanceHolder() {}
  }
}
