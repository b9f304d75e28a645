package app.stats;

import app.player.GameResult;

/**
 * The results of the last finished network game, one per side, for the online statistics; this
 * build keeps them here (there is no server to send them to).
 */
public final class Ranges {
    public static GameResult firstSideResult;
    public static GameResult secondSideResult;

    private Ranges() {
    }

    public static synchronized void reportResult(GameResult first, GameResult second) {
        firstSideResult = first;
        secondSideResult = second;
    }
}
