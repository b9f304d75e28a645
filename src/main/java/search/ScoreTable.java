/*
 * Keeps a rows-by-cols table of shorts that stays unallocated until the first update, so every get
 * returns defaultValue until then. update allocates the table on that first call, fills it, and
 * then moves one cell toward amount, damped by the decay Scale's divisor.
 */
package search;

import java.lang.reflect.Array;

import scaling.Scale;

public abstract class ScoreTable {
  public short defaultValue;
  public short[][] table;
  public final int rows;
  public final int cols;
  public final Scale decay;

  public ScoreTable(int rows, int cols, int legacyInit) {
    this.rows = rows;
    this.cols = cols;
    this.decay = new Scale(legacyInit);
  }

  public final short get(int row, int col) {
    short[][] current = this.table;
    if (current == null) {
      return this.defaultValue;
    } else {
      return current[row][col];
    }
  }

  public final void update(int row, int col, int amount) {
    if (this.table == null) {
      int[] dimensions = new int[2];
      dimensions[1] = this.cols;
      dimensions[0] = this.rows;

      this.table = (short[][]) Array.newInstance(Short.TYPE, dimensions);

      // Filling with defaultValue makes the new table read the same as the unallocated state did.
      for (int r = 0; r < this.table.length; r++) {
        for (int c = 0; c < this.table[0].length; c++) {
          this.table[r][c] = this.defaultValue;
        }
      }
    }
    short stored = this.table[row][col];

    Scale scale = this.decay;

    // With stored 1000, amount 300 and divisor 10000: 300 - 300 × 1000 / 10000 + 1000 = 1270; the
    // cast to short wraps any result outside the short range.
    this.table[row][col] =
        (short)
            (amount - Math.abs(amount) * stored / scale.divisor + stored);
  }
}
