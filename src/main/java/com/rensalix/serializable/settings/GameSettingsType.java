package com.rensalix.serializable.settings;

/**
 * Who plays: one human against the computer, against a network opponent, or two humans on one
 * device.
 */
public enum GameSettingsType {
  ONE_PLAYER, NETWORK, TWO_PLAYER
}
