package app.promo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import platform.Platform;
import promo.Games;

/**
 * Builds the promotion catalogs and picks a game from one, for the house ads and the start prompt.
 */
public final class GameSelector {
    public final Random random = new Random();

    /** The Android listing (Google Play). */
    public static GamesByPlatform baseCatalog() {
        return GamesByPlatform.of(Platform.GOOGLE, Games.ANDROID_GAME_1, Games.ANDROID_GAME_2);
    }

    /** The Android listing and the iOS one. */
    public static GamesByPlatform extendedCatalog() {
        Map<Platform, List<GameInfo>> games = new HashMap<>(baseCatalog().byPlatform);
        games.putAll(GamesByPlatform.of(Platform.IOS, Games.IOS_GAME_1, Games.IOS_GAME_2).byPlatform);
        return new GamesByPlatform(games);
    }

    /** Picks one game of the catalog, each listed game weighing the same. */
    public GameSelection pickWeightedGame(GamesByPlatform catalog) {
        List<GameInfo> games = new ArrayList<>();
        for (List<GameInfo> listed : catalog.byPlatform.values()) {
            games.addAll(listed);
        }
        if (games.isEmpty()) {
            return GameSelection.NONE;
        }
        return new GameSelection(games.get(random.nextInt(games.size())));
    }
}
