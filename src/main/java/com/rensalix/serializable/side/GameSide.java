package com.rensalix.serializable.side;

/**
 * The two sides of a two-player board game. FIRST moves first (white, shown as red), SECOND is
 * black.
 */
public enum GameSide {
  FIRST, SECOND;

  public GameSide opponent() {
    return this == FIRST ? SECOND : FIRST;
  }
}
