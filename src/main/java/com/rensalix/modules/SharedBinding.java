/*
 * Serves a set of bindings from one javax.inject Provider, chosen by kind. Most kinds read an
 * object from the wrapped provider and return it after a ProvideChecks call. Others build
 * something from that object: a FlagSupplier, a MenuScreen of three menu lists, a SizeTable chosen
 * by locale, or holder objects. The IntFactory module is null-checked in every branch, always
 * after the wrapped provider has been called. Kind 5 does the most work, walking the MenuBuilder's
 * difficulty options, selection, screen state and per-platform games to lay out the menus.
 */
package com.rensalix.modules;

import javax.inject.Provider;

import app.factory.ViewRunnable;
import app.factory.DispatchRunnable;
import app.factory.CallbackHub;
import app.factory.MultiFunction;

import app.game.SettingsScreenFactory;
import app.game.RunnableHolder;

import app.game.screen.Selection;

import menu.DifficultyOptions;

import com.google.common.collect.ImmutableList;

import app.ui2.UiContextFactory;

import com.rensalix.serializable.settings.AIDifficulty;

import java.util.Objects;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.bindings.IntFactory;
import checks.ProvideChecks;
import menu.MenuBuilder;
import menu.MenuList;
import menu.MenuScreen;
import menu.MenuItem;
import menu.DifficultyItem;
import text.KeyFormatter;
import adapters.ConfigSource;
import screen.ScreenState;
import events.EventBus;
import app.analytics.GameAnalyticsHandler;
import app.billing2.BillingHolder;
import app.billing2.FlagSupplier;
import app.ops.ClientHolder;
import boardgame.BoardGame;
import app.audio.SoundPlayer;
import app.promo.GamesByPlatform;
import app.promo.GameInfo;
import app.promo.DynamicLinkShare;
import platform.Platform;
import app.rank.RankFinder;

/**
 * Provider for 14 bindings.
 */
public final class SharedBinding implements Provider {

    /**
     * Kinds 0 to 12 have their own cases; every other value falls to the RankFinder default.
     */
    public final int kind;
    public final IntFactory module;
    public final Provider provider;

    public SharedBinding(IntFactory module, Provider provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                ConfigSource instance = (ConfigSource) provider.get();
                module.getClass();
                ProvideChecks.requireProvided(instance);
                return instance;
            case 1:
                GameAnalyticsHandler instance1 = (GameAnalyticsHandler) provider.get();
                module.getClass();
                ProvideChecks.requireProvided(instance1);
                return instance1;
            case 2:
                ScreenState instance2 = (ScreenState) provider.get();
                module.getClass();
                ProvideChecks.requireProvided(instance2);
                return instance2;
            case 3:
                EventBus instance3 = (EventBus) provider.get();
                module.getClass();
                ProvideChecks.requireProvided(instance3);
                return instance3;
            case 4:
                BillingHolder instance4 = (BillingHolder) provider.get();
                module.getClass();
                FlagSupplier supplier = new FlagSupplier(0);
                // The supplier is created before this call. What gets registered is the
                // FlagSupplier class, not this instance, and a null link in the services-registry
                // chain throws NullPointerException after the supplier already exists.
                instance4.services.registry.register(FlagSupplier.class);
                return supplier;
            case 5:
                MenuBuilder instance5 = (MenuBuilder) provider.get();
                module.getClass();
                instance5.getClass();
                // First menu: AI difficulties followed by shortcuts
                ArrayList firstItems = new ArrayList<>();
                DifficultyOptions options = instance5.difficultyOptions;
                options.getClass();
                ArrayList difficultyItems = new ArrayList<>();
                // Adds one item per difficulty, in the order of the source's values list. Each
                // item's action dispatches, through the options' event bus, the DifficultyItem
                // built for that difficulty.
                for (AIDifficulty difficulty : (List<AIDifficulty>) options.difficultySource.values) {
                    options.renderer.getDescription(difficulty);
                    DifficultyItem item = new DifficultyItem(options, difficulty, 0);
                    EventBus eventBus = options.eventBus;
                    DispatchRunnable action = new DispatchRunnable(12, eventBus, item);
                    difficultyItems.add(new MenuItem(null, action));
                }
                firstItems.addAll(difficultyItems);
                // A MenuItem with both arguments null separates the difficulties from the S and L
                // shortcuts; the same null-null item marks group breaks throughout this method.
                firstItems.add(new MenuItem(null, null));
                instance5.shortcuts.getClass();
                firstItems.add(instance5.shortcutItem(Character.valueOf('S'), new MultiFunction(28)));
                firstItems.add(instance5.shortcutItem(Character.valueOf('L'), new MultiFunction(29)));
                // With three difficulties, for example, this first menu holds 3 difficulty items,
                // one separator and two shortcuts, six items in all.
                MenuList firstMenu = new MenuList(firstItems);
                // Second menu: shortcuts, extra items and selection
                ArrayList secondItems = new ArrayList<>();
                secondItems.add(instance5.shortcutItem(Character.valueOf('Z'), new MultiFunction(26)));
                secondItems.add(instance5.shortcutItem(Character.valueOf('F'), new CallbackHub(instance5, 15)));
                instance5.extras.getClass();
                AbstractCollection extraItems = ImmutableList.of();
                // The separator is added only together with at least one extra item, so an empty
                // extras list leaves no stray separator before the selection block.
                if (!extraItems.isEmpty()) {
                    secondItems.add(new MenuItem(null, null));
                    secondItems.addAll(extraItems);
                }
                Selection selection = instance5.selection;
                selection.getClass();
                secondItems.add(new MenuItem(null, null));
                KeyFormatter.format(selection.value);
                // Unlike the S, L, Z and F items, this shortcut has no key character.
                secondItems.add(instance5.shortcutItem(null, new MultiFunction(27)));
                MenuList secondMenu = new MenuList(secondItems);
                // Third menu: screen action and games per platform
                ArrayList thirdItems = new ArrayList<>();
                ScreenState screenState = instance5.screenState;
                // A null screen state throws NullPointerException here, before the third list
                // receives any item.
                Objects.requireNonNull(screenState);
                ViewRunnable screenAction = new ViewRunnable(screenState, 16);
                thirdItems.add(new MenuItem(null, screenAction));
                Platform osx = Platform.OSX;
                GamesByPlatform games = instance5.gamesByPlatform;
                List osxGames = games.gamesFor(osx);
                // Each platform block adds a separator and its games only when that platform has
                // games, OSX first and then iOS. With 2 OSX games and no iOS games, the third menu
                // holds the screen item, one separator and two game items.
                if (!osxGames.isEmpty()) {
                    thirdItems.add(new MenuItem(null, null));
                    for (GameInfo game : (List<GameInfo>) osxGames) {
                        thirdItems.add(instance5.gameItem(osx, game));
                    }
                }
                Platform ios = Platform.IOS;
                List iosGames = games.gamesFor(ios);
                if (!iosGames.isEmpty()) {
                    thirdItems.add(new MenuItem(null, null));
                    for (GameInfo game : (List<GameInfo>) iosGames) {
                        thirdItems.add(instance5.gameItem(ios, game));
                    }
                }
                // The screen receives the lists in the order first, second, third.
                Object[] menus = {firstMenu, secondMenu, new MenuList(thirdItems)};
                ImmutableList menuLists = ImmutableList.copyOf(menus);
                return new MenuScreen(menuLists);
            case 6:
                ClientHolder instance6 = (ClientHolder) provider.get();
                module.getClass();
                ProvideChecks.requireProvided(instance6);
                return instance6;
            case 7:
                BoardGame instance7 = (BoardGame) provider.get();
                module.getClass();
                ProvideChecks.requireProvided(instance7);
                return instance7;
            case 8:
                SoundPlayer instance8 = (SoundPlayer) provider.get();
                module.getClass();
                ProvideChecks.requireProvided(instance8);
                return instance8;
            case 9:
                Locale instance9 = (Locale) provider.get();
                module.getClass();
                // Matches the lowercase language code exactly. Locale.FRANCE gives "fr" and
                // SizeTable(1), Locale.JAPAN gives "ja" and SizeTable(0), and Locale.US gives
                // "en", which falls through to SizeTable(2).
                String language = instance9.getLanguage();
                SizeTable sizeTable;
                switch (language) {
                    case "fr":
                        sizeTable = new SizeTable(1);
                        break;
                    case "in":
                        sizeTable = new SizeTable(1);
                        break;
                    case "ja":
                        sizeTable = new SizeTable(0);
                        break;
                    default:
                        sizeTable = new SizeTable(2);
                        break;
                }
                return sizeTable;
            case 10:
                DynamicLinkShare instance10 = (DynamicLinkShare) provider.get();
                module.getClass();
                // The share object is wrapped twice, first in a DeferredTask and then in a
                // RunnableHolder; nothing here runs the task.
                DeferredTask task = new DeferredTask(instance10, 0);
                return new RunnableHolder(task);
            case 11:
                SettingsScreenFactory instance11 = (SettingsScreenFactory) provider.get();
                module.getClass();
                // Kind 11 null-checks its factory before wrapping it in a new ModelHolder.
                Objects.requireNonNull(instance11);
                return new ModelHolder(instance11);
            case 12:
                UiContextFactory instance12 = (UiContextFactory) provider.get();
                module.getClass();
                // Unlike kind 11, this kind passes its factory to StateHolder without a null
                // check.
                return new StateHolder(instance12);
            default:
                // Covers kind 13 and any kind outside 0-12.
                RankFinder instance13 = (RankFinder) provider.get();
                module.getClass();
                ProvideChecks.requireProvided(instance13);
                return instance13;
        }
    }
}
