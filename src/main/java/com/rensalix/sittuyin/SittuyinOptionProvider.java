/*
 * Provides one of two objects, chosen by providerId, and makes new ones on each get(): id 0 gives
 * a JsonCodec over a new NonGWTSittuyinCoreModule$1, and any other id gives LeaderboardKeys.
 */
package com.rensalix.sittuyin;

import leaderboard.LeaderboardEntry;
import app.play.LeaderboardKeys;
import app.json.JsonCodec;

public final class SittuyinOptionProvider implements javax.inject.Provider {
    public final int providerId;

    public final Object module;

    public SittuyinOptionProvider(Object module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                return new JsonCodec(new NonGWTSittuyinCoreModule$1());

            // Every id other than 0 lands here; the three entries keep this order.
            default:
                return new LeaderboardKeys(new LeaderboardEntry("YOUR_LEADERBOARD_ID"), new LeaderboardEntry("NONE"),
                        new LeaderboardEntry("DAILYCHALLENGE"));
        }
    }
}
