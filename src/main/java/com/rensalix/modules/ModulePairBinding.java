/*
 * Serves three bindings, chosen by kind, that each combine the results of two wrapped providers: a
 * per-platform game catalog, a GameResources object and a TutorialSlides object. Both providers
 * are always called before factory is null-checked. Kinds 1 and above build a new object on every
 * call, while the catalog branch may return what GameSelector's static methods hand back.
 */
package com.rensalix.modules;

import javax.inject.Provider;

import app.game.InfoScreenFactory;

import com.google.common.collect.ImmutableMap;

import app.promo.DeviceDetector;
import app.promo.GameInfo;
import app.promo.GameSelector;
import promo.Games;
import app.promo.GamesByPlatform;
import app.game3.GameStateHolder;

import com.rensalix.sittuyin.GameResources;
import com.rensalix.sittuyin.Region;
import com.rensalix.sittuyin.TutorialSlides;


import app.theme.ImageFactory;

import platform.Platform;

import java.util.ArrayList;
import java.util.HashMap;

public final class ModulePairBinding implements Provider {

    /**
     * 0 builds the catalog and 1 the resources; any other value, negative included, builds the
     * tutorial slides.
     */
    public final int kind;
    public final ImageFactory factory;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ModulePairBinding(ImageFactory factory, Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Platform platform = (Platform) firstProvider.get();
                GameSelector gameSelector = (GameSelector) secondProvider.get();
                factory.getClass();
                GamesByPlatform games;
                // Platforms without a listing get an empty catalog
                switch (platform.ordinal()) {
                    // Branches on the enum's declaration position, so reordering Platform
                    // constants changes which catalog each platform gets. Ordinals 0 and 1 share
                    // the base catalog.
                    case 0:
                    case 1:
                        gameSelector.getClass();
                        games = GameSelector.baseCatalog();
                        break;
                    case 3:
                        gameSelector.getClass();
                        games = GameSelector.extendedCatalog();
                        break;
                    case 4:
                        gameSelector.getClass();
                        GamesByPlatform extended = GameSelector.extendedCatalog();
                        GameInfo[] osxGames = {Games.OSX_GAME_8, Games.OSX_GAME_9, Games.OSX_GAME_10, Games.OSX_GAME_12,
                                Games.OSX_GAME_1, Games.OSX_GAME_2, Games.OSX_GAME_3, Games.OSX_GAME_7, Games.OSX_GAME_6,
                                Games.OSX_GAME_4, Games.OSX_GAME_13, Games.OSX_GAME_15, Games.OSX_GAME_11,
                                Games.OSX_GAME_5, Games.OSX_GAME_14};
                        // Later parts win the merge because putAll replaces existing keys. The OSX
                        // list built here overrides any OSX entry the extended catalog holds, and
                        // the catalog's other platforms carry over unchanged.
                        GamesByPlatform[] parts = {extended, GamesByPlatform.of(Platform.OSX, osxGames)};
                        HashMap merged = new HashMap<>();
                        // The bound 2 equals the length of parts, so adding a part needs a
                        // matching bound.
                        for (int i = 0; i < 2; i++) {
                            merged.putAll(parts[i].byPlatform);
                        }
                        games = new GamesByPlatform(merged);
                        break;
                    case 7:
                        gameSelector.getClass();
                        GameInfo[] htmlGames = {Games.HTML_GAME_3, Games.HTML_GAME_6, Games.HTML_GAME_4, Games.HTML_GAME_2,
                                Games.HTML_GAME_5, Games.HTML_GAME_1, Games.HTML_GAME_7, Games.HTML_GAME_10,
                                Games.HTML_GAME_11, Games.HTML_GAME_9, Games.HTML_GAME_8, Games.HTML_GAME_12,
                                Games.HTML_GAME_14, Games.HTML_GAME_13};
                        // Ordinal 7 does not use the extended catalog and yields only the HTML
                        // list of 14 games.
                        games = GamesByPlatform.of(Platform.HTML, htmlGames);
                        break;
                    default:
                        gameSelector.getClass();
                        games = new GamesByPlatform(ImmutableMap.of());
                        break;
                }
                return games;
            case 1:
                GameStateHolder gameStateHolder = (GameStateHolder) firstProvider.get();
                DeviceDetector deviceDetector = (DeviceDetector) secondProvider.get();
                factory.getClass();
                // The order is swapped: the first provider supplies the GameStateHolder and the
                // second the DeviceDetector, but GameResources takes the detector first.
                return new GameResources(deviceDetector, gameStateHolder);
            default:
                InfoScreenFactory providerSet5 = (InfoScreenFactory) firstProvider.get();
                Region region = (Region) secondProvider.get();
                factory.getClass();
                ArrayList<String> slides = new ArrayList<>();
                // Produces names from Slide1.jpeg to Slide7.jpeg in ascending order; for example,
                // i = 3 adds Slide3.jpeg.
                for (int i = 1; i <= 7; i++) {
                    slides.add("Slide" + i + ".jpeg");
                }
                // A new slide list and a new TutorialSlides are made on each call, so callers
                // never share the list.
                return new TutorialSlides(providerSet5, slides);
        }
    }
}
