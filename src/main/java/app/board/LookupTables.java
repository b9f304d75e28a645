package app.board;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import java.util.ArrayList;

import app.analytics.bridge.AnalyticsBridge;
import app.search.MapBuilder;
import logging.Logger2;
import logging.LoggerFactory;
import search.RootMove;
import search.Search;

/**
 * The computer player's search: the engine searched to the level's depth within the level's
 * time, less when the side's clock runs low.
 */
public final class LookupTables {
    public final Logger2 logger;
    public final MapBuilder settings;

    public LookupTables(LoggerFactory loggerFactory, MapBuilder settings) {
        this.logger = loggerFactory.getLogger(LookupTables.class);
        this.settings = settings;
    }

    /**
     * The legal moves of the rules object's position, best first. The search may take the soft
     * limit to start its last depth and stops at the hard limit; with a clock, it takes at most a
     * quarter of the time left above the reserve (but 50 ms at least).
     */
    public ArrayList<RootMove> search(AnalyticsBridge rules, TimeProfile profile, GameSide side) {
        long hard = settings.timeout.limit;
        long soft = settings.timeout.softLimit;
        if (profile != null && !profile.isNoTimeLimitForSide(side)) {
            long left = profile.getTimeLeftForSideSec(side) * 1000L - settings.budget.reserveMillis;
            hard = Math.min(hard, Math.max(left / 4, 50L));
            soft = Math.min(soft, hard * 4 / 5);
        }
        long start = System.nanoTime();
        ArrayList<RootMove> moves = Search.think(rules, settings.depth, start + soft * 1000000L, start + hard * 1000000L);
        if (!moves.isEmpty()) {
            logger.debug("depth %d score %d in %d ms", moves.get(0).selDepth, moves.get(0).score, (System.nanoTime() - start) / 1000000L);
        }
        return moves;
    }
}
