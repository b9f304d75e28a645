/*
 * Describes a rectangular grid by its row and column counts, which the constructor requires to be
 * non-negative. It answers membership in two forms: integer cells through isValid(Cell), and
 * continuous points through isValid(Point) and the edge tests. For points, column c covers x from
 * c up to c + 1, so the grid spans 0 to the column count. Its iterator walks every cell in
 * row-major order using Cell.of.
 */
package com.rensalix.serializable.tile;

import com.google.common.base.MoreObjects;

import grid.Point;

import java.util.Arrays;
import java.util.Iterator;


import numeric.FloatTolerance;

import app.util2.AppUtils;

public final class Dimension implements DimensionType<Cell> {

  int numberOfRows;

  int numberOfColumns;

  public Dimension() {
    this(0, 0);
  }

  /**
   * Sums rows and columns separately, so 2x3 plus 1x1 gives 3x4.
   */
  public static Dimension add(Dimension dimension1, Dimension dimension2) {
    return new Dimension(dimension1.getNumberOfRows() + dimension2.getNumberOfRows(),
      dimension1.getNumberOfColumns() + dimension2.getNumberOfColumns());
  }

  public static Dimension of(int numberOfRows, int numberOfColumns) {
    return new Dimension(numberOfRows, numberOfColumns);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Dimension dimension = (Dimension) o;

    if (numberOfRows != dimension.numberOfRows) {
      return false;
    }
    return numberOfColumns == dimension.numberOfColumns;
  }

  public Dimension flip() {
    return Dimension.of(numberOfColumns, numberOfRows);
  }

  public int getFirstColumnIndex() {
    return 0;
  }

  public int getFirstRowIndex() {
    return 0;
  }

  public int getLastColumnIndex() {
    return numberOfColumns - 1;
  }

  public int getLastRowIndex() {
    return numberOfRows - 1;
  }

  public int getNumberOfColumns() {
    return numberOfColumns;
  }

  public int getNumberOfRows() {
    return numberOfRows;
  }

  /**
   * Row count times column count, so 3 rows and 4 columns give 12.
   */
  public int getSize() {
    return getNumberOfRows() * getNumberOfColumns();
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{numberOfRows, numberOfColumns});
  }

  public boolean isBottomEdge(Point point, float width) {
    return FloatTolerance.isClose(point.y, 0.0, width);
  }

  public boolean isLeftEdge(Point point, float width) {
    return FloatTolerance.isClose(point.x, 0.0, width);
  }

  /**
   * The right and top edges compare against the full count, not the last index, because point
   * coordinates run continuously to the grid's far side; width is passed to FloatTolerance.isClose
   * as its third argument.
   */
  public boolean isRightEdge(Point point, float width) {
    return FloatTolerance.isClose(point.x, getNumberOfColumns(), width);
  }

  public boolean isTopEdge(Point point, float width) {
    return FloatTolerance.isClose(point.y, getNumberOfRows(), width);
  }

  /**
   * The range is half-open on both axes, so a point whose x equals the column count lies outside.
   */
  public boolean isValid(Point point) {
    if (point.y >= 0.0F && point.y < numberOfRows) {
      if (point.x >= 0.0F && point.x < numberOfColumns) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Iterator<Cell> iterator() {
    return new Iterator<Cell>() {

      private Cell nextCell = Cell.of(0, 0);

      @Override
      public boolean hasNext() {
        // With zero rows or zero columns this is false at once, so an empty grid yields no cells.
        return nextCell.getRow() < getNumberOfRows() && nextCell.getColumn() < getNumberOfColumns();
      }

      @Override
      public Cell next() {
        final Cell position = nextCell;
        // Advances along the row and wraps to column 0 of the next row; in a 2x3 grid, after (1,
        // 2) the cursor becomes (2, 0) and hasNext turns false.
        if (nextCell.getColumn() < getNumberOfColumns() - 1) {
          nextCell = Cell.of(nextCell.getRow(), nextCell.getColumn() + 1);
        } else {
          nextCell = Cell.of(nextCell.getRow() + 1, 0);
        }
        return position;
      }
    };
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.add("numberOfRows", numberOfRows);
    helper.add("numberOfColumns", numberOfColumns);
    return helper.toString();
  }

  private Dimension(int numberOfRows, int numberOfColumns) {
    AppUtils.requireState(numberOfRows >= 0);
    AppUtils.requireState(numberOfColumns >= 0);
    this.numberOfRows = numberOfRows;
    this.numberOfColumns = numberOfColumns;
  }

  public boolean isValid(Cell cell) {
    return cell.getRow() >= 0 && cell.getRow() < numberOfRows && cell.getColumn() >= 0
      && cell.getColumn() < numberOfColumns;
  }
}
