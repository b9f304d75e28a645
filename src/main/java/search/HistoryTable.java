/*
 * Sets up a ScoreTable of 16 rows by 120 columns, passing 29952 to its decay Scale.
 */
package search;

public final class HistoryTable extends ScoreTable {
  public HistoryTable() {
    super(16, 120, 29952);
  }
}
