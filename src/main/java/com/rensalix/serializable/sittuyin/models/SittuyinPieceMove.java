/*
 * Holds one Sittuyin move: either an on-board step from one cell to another, or an initial-state
 * entry that carries a string and has null cells. Equality, hashing and toString cover the two
 * cells and the state string, and leave out the mutable value field.
 */
package com.rensalix.serializable.sittuyin.models;

import com.rensalix.serializable.move.ChessBasedPieceMove;
import com.rensalix.serializable.tile.Cell;

import java.util.Objects;

public class SittuyinPieceMove implements ChessBasedPieceMove {

  /**
   * This field is package-visible and mutable, and equals and hashCode ignore it, so two moves
   * that differ only here are equal and hash alike.
   */
  int value;

  private final Cell fromCell;
  private final Cell toCell;
  private final String initialState;

  public SittuyinPieceMove(Cell fromCell, Cell toCell, String initialState) {
    this.fromCell = fromCell;
    this.toCell = toCell;
    this.initialState = initialState;
  }

  /**
   * Builds a move with both cells null, so isInitialState is true whenever the argument is
   * non-null.
   */
  public static SittuyinPieceMove initialState(String initialState) {
    return new SittuyinPieceMove(null, null, initialState);
  }

  /**
   * Leaves initialState null, so isOnboardMove returns true.
   */
  public static SittuyinPieceMove of(Cell fromCell, Cell toCell) {
    return new SittuyinPieceMove(fromCell, toCell, null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SittuyinPieceMove that = (SittuyinPieceMove) o;
    return Objects.equals(fromCell, that.fromCell)
        && Objects.equals(toCell, that.toCell)
        && Objects.equals(initialState, that.initialState);
  }

  @Override
  public Cell getFromCell() {
    return fromCell;
  }

  public String getInitialState() {
    return initialState;
  }

  @Override
  public Cell getToCell() {
    return toCell;
  }

  public int getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    return Objects.hash(fromCell, toCell, initialState);
  }

  /**
   * Only the state string decides this: a move built through the constructor with both cells and a
   * non-null state counts as initial, not on-board.
   */
  public boolean isInitialState() {
    return initialState != null;
  }

  @Override
  public boolean isOnboardMove() {
    return !isInitialState();
  }

  public void setValue(int value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return "SittuyinPieceMove{"
        + "fromCell="
        + fromCell
        + ", toCell="
        + toCell
        + ", initialState='"
        + initialState
        + '\''
        + '}';
  }
}
