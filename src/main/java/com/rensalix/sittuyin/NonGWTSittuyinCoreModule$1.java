/*
 * Guava TypeToken subclass that keeps the full generic type of a two-player board game state over
 * cells, dimensions and Sittuyin moves readable at runtime.
 */
package com.rensalix.sittuyin;

import com.google.common.reflect.TypeToken;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

class NonGWTSittuyinCoreModule$1 extends TypeToken<TwoPlayerBoardGameState<Cell, Dimension, SittuyinPieceMove>> {
  public NonGWTSittuyinCoreModule$1() {
  }
}
