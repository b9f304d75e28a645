package grid;

import search.Bitboard;

/**
 * A rows x columns table of bitboards: the line and between tables are indexed by two squares,
 * the board mask table by the highest file and the highest rank.
 */
public final class TwoDimTable {
    public final Bitboard[][] cells;

    public TwoDimTable(int rows, int columns) {
        cells = new Bitboard[rows][columns];
        for (Bitboard[] row : cells) {
            for (int i = 0; i < row.length; i++) {
                row[i] = new Bitboard(0L);
            }
        }
    }

    public Bitboard get(int row, int column) {
        return cells[row][column];
    }

    public Bitboard between(int from, int to) {
        return cells[from][to];
    }

    public Bitboard line(int from, int to) {
        return cells[from][to];
    }

    public void set(int row, int column, Bitboard bits) {
        cells[row][column] = bits;
    }
}
