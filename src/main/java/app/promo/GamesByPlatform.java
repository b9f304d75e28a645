package app.promo;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import platform.Platform;

/**
 * The cross-promotion catalog: the games listed for each platform.
 */
public final class GamesByPlatform {
    public final Map<Platform, List<GameInfo>> byPlatform;

    public GamesByPlatform(Map byPlatform) {
        this.byPlatform = byPlatform;
    }

    public static GamesByPlatform of(Platform platform, GameInfo... games) {
        return new GamesByPlatform(ImmutableMap.of(platform, ImmutableList.copyOf(games)));
    }

    /** The games listed for the platform, empty when it has none. */
    public List<GameInfo> gamesFor(Platform platform) {
        List<GameInfo> games = byPlatform.get(platform);
        return games != null ? games : ImmutableList.<GameInfo>of();
    }

    public List<GameInfo> get(Platform platform) {
        return gamesFor(platform);
    }
}
