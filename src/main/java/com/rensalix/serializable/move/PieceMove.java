package com.rensalix.serializable.move;

/**
 * One recorded move of a board game.
 */
public interface PieceMove {

  /**
   * False for a move that only carries state, such as the initial-state entry.
   */
  boolean isOnboardMove();
}
