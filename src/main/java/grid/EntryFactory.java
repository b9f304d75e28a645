package grid;

/**
 * A step across the board in rows and columns; Cell.apply adds it to a cell.
 */
public final class EntryFactory {
    public final int rowDelta;
    public final int columnDelta;

    public EntryFactory(int rowDelta, int columnDelta) {
        this.rowDelta = rowDelta;
        this.columnDelta = columnDelta;
    }
}
