/*
 * Represents a grid position as a row and column pair. Non-negative coordinates below 50 come from
 * a shared 50 by 50 cache, and any other coordinates get a new instance. Both apply methods shift
 * a cell by a row and column delta and pass the result back through of, so a moved cell can land
 * outside any grid; Dimension.isValid decides whether it fits.
 */
package com.rensalix.serializable.tile;

import grid.EntryFactory;
import grid.Step;

import java.util.Arrays;

public final class Cell implements Coordinate {

  private static final int MAX_CACHE_DIMENSION = 50;
  private static final Cell[][] CELL_CACHE = new Cell[MAX_CACHE_DIMENSION][MAX_CACHE_DIMENSION];

  static {
    for (int i = 0; i < MAX_CACHE_DIMENSION; i++) {
      for (int j = 0; j < MAX_CACHE_DIMENSION; j++) {
        CELL_CACHE[i][j] = new Cell(i, j);
      }
    }
  }

  int row;
  int column;

  public Cell() {
    this(0, 0);
  }

  /**
   * Cached cells are shared, so of(3, 4) returns the same instance on every call, while of(50, 0)
   * or of(-1, 2) builds a new one; compare cells with equals, not ==.
   */
  public static Cell of(int row, int column) {
    if (row < 0 || column < 0 || row >= MAX_CACHE_DIMENSION || column >= MAX_CACHE_DIMENSION) {
      return new Cell(row, column);
    }

    return CELL_CACHE[row][column];
  }

  public Cell apply(EntryFactory delta) {
    return of(getRow() + delta.rowDelta, getColumn() + delta.columnDelta);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Cell cell = (Cell) o;

    if (row != cell.row) {
      return false;
    }
    return column == cell.column;
  }

  public int getColumn() {
    return column;
  }

  public int getRow() {
    return row;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{row, column});
  }

  public boolean isAtBorderColumn(Dimension dimension) {
    return column == dimension.getFirstColumnIndex() || column == dimension.getLastColumnIndex();
  }

  public boolean isAtBorderRow(Dimension dimension) {
    return row == dimension.getFirstRowIndex() || row == dimension.getLastRowIndex();
  }

  @Override
  public String toString() {
    String prefix = "";
    // The column becomes a letter counted from 'a' and the row is shown one-based, so column 2,
    // row 0 gives c1.
    return prefix + (char) ('a' + column) + (row + 1);
  }

  private Cell(int row, int column) {
    this.row = row;
    this.column = column;
  }

  public Cell apply(Step step) {
    EntryFactory offset = step.offset;
    return of(getRow() + offset.rowDelta, getColumn() + offset.columnDelta);
  }

}
