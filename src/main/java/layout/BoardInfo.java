package layout;

import logging.LoggerFactory;

/**
 * How a board places its pieces: layout is TileLayout.CELLS, pieces stand inside the cells.
 */
public class BoardInfo {
    public final int layout = TileLayout.CELLS;

    public BoardInfo(LoggerFactory loggerFactory) {
        loggerFactory.getLogger(BoardInfo.class);
    }
}
