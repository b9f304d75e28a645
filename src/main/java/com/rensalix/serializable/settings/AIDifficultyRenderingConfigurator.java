package com.rensalix.serializable.settings;

/**
 * How a computer level is written on screen.
 */
public interface AIDifficultyRenderingConfigurator {

  String getDescription(AIDifficulty difficulty);
}
