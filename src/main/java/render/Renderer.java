package render;

import layout.BoardInfo;
import logging.LoggerFactory;
import stats.StatsHolder;

/**
 * How a board places its pieces, as the module makes it (SingleFactory case 14).
 */
public class Renderer extends BoardInfo implements StatsHolder {
    public Renderer(LoggerFactory loggerFactory) {
        super(loggerFactory);
    }
}
