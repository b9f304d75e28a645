package com.rensalix.serializable.settings;

/**
 * Writes a computer level as words, such as "Very easy" for VERY_EASY.
 */
public final class LegacyDifficultyRenderingConfigurator implements AIDifficultyRenderingConfigurator {

  @Override
  public String getDescription(AIDifficulty difficulty) {
    String words = difficulty.name().replace('_', ' ').toLowerCase();
    return Character.toUpperCase(words.charAt(0)) + words.substring(1);
  }
}
