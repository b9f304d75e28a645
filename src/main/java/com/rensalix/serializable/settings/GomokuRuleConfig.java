package com.rensalix.serializable.settings;

/**
 * Rule sets of the Gomoku board setup; free Gomoku wins with five or more in a row.
 */
public enum GomokuRuleConfig {
  FREE_GOMOKU_5
}
