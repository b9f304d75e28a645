package com.rensalix.serializable.settings;

/**
 * Writes a computer level as stars, such as "★★★" for MEDIUM.
 */
public final class DefaultAIDifficultyRenderingConfigurator implements AIDifficultyRenderingConfigurator {

  @Override
  public String getDescription(AIDifficulty difficulty) {
    return difficulty.getStarDescription();
  }
}
