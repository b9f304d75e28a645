/*
 * Main menu screen: it supplies a header row, a list of text entries and a footer row of icon
 * buttons, and MenuBuilder.populate lays them out. Each button or entry runs a ScreenAction,
 * MenuAction or CoinAction whose numeric id picks the behaviour. The constructor creates the
 * buttons kept across rebuilds (continue, mute, coin) and ends with resize. resize clears the
 * screen and rebuilds it at the new width, so getTable, getItems and getFooter run again on every
 * resize. Which entries appear depends on platform, license type, player mode, the coin flag and
 * ad-removal state.
 */
package app.game;

import ads.AdFreeChecker;
import app.host.GameHost;
import app.Store;
import app.purchase.EntitlementId;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.rensalix.sittuyin.DemoScript;
import app.build.LicenseType;
import app.promo.DeviceDetector;
import app.promo.GamesByPlatform;
import events.ConditionalListener;
import events.EventBus;
import focus.AnalyticsTracker;
import app.factory.DispatchRunnable;
import app.factory.MultiFunction;
import app.game.screen.Selection;
import skin.Skin2;
import layout.LayoutSize;
import logging.Logger2;
import logging.LoggerFactory;
import app.launcher.PlayerMode;
import platform.Platform;
import score.ScoreList;
import text.KeyFormatter;
import app.ui.UiFactory;
import game.ui.FadingTextButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MainMenuScreen extends BaseScreen implements ScreenContent {
    /**
     * Layout width, overwritten by resize from LayoutSize.width before each rebuild reads it.
     */
    public float width;

    public final PlayerMode playerMode;
    /**
     * Null on Android TV and on Amazon. Otherwise it is an icon button on desktop and a text
     * button elsewhere, and in both cases it runs MenuAction id 6.
     */
    public final FadingTextButton continueButton;
    /**
     * A text button running ScreenAction id 7, created once and reused in every header rebuild.
     */
    public final FadingTextButton menuTable;
    /** The mute button (menuTable), whose label shows whether the sound is muted. */
    public final FadingTextButton muteLabel;

    public final DemoScript game;
    public final Locale locale;
    public final Logger2 logger;
    public final LicenseType mode;
    public final EventBus ads;
    public final PurchaseManager purchases;
    /**
     * Null unless the flag holder is enabled; getFooter adds it under the same flag, so a null is
     * never added.
     */
    public final FadingTextButton coinButton;
    public final EntitlementId products;
    public final Platform platform;
    /**
     * The games listed for this platform. When the list is empty, getTable leaves out the button
     * that runs ScreenAction id 6.
     */
    public final List<?> items;
    public final LeaderboardConfig settings;
    public final Store store;
    public final DeviceDetector user;
    public final GameHost host;
    public final Selection stateHolder;
    public final UiFactory uiFactory;
    public final FlagHolder flags;
    public final RunnableHolder actionHolder;
    public final ScoreList scores;
    public final Skin2 strings;
    public final AdFreeChecker coinState;
    /** The bus listener of the ad-removal button built last. */
    public ConditionalListener adListener;

    public MainMenuScreen(Skin2 strings, UiFactory uiFactory, Platform platform, Store store, PlayerMode playerMode,
                   LicenseType licenseType, LoggerFactory loggerFactory, LeaderboardConfig leaderboardConfig, Selection selection,
                   FlagHolder flagHolder,
                   RunnableHolder actionHolder,
                   MainController playerSettings, ScoreList scoreList, EmptyHolder3 emptyHolder3,
                   EntitlementId entitlementId, AdFreeChecker adFreeChecker,
                   EventBus eventBus, DeviceDetector tv, PurchaseManager purchaseManager,
                   Locale locale, DemoScript game,
                   GamesByPlatform gamesByPlatform, GameHost gameHost, LayoutSize layoutSize) {
        this.mode = licenseType;
        this.flags = flagHolder;
        this.scores = scoreList;
        this.actionHolder = actionHolder;
        this.uiFactory = uiFactory;
        this.game = game;
        this.logger = loggerFactory.getLogger(MainMenuScreen.class);
        this.stateHolder = selection;
        this.host = gameHost;
        this.strings = strings;
        this.playerMode = playerMode;
        this.settings = leaderboardConfig;
        this.platform = platform;
        this.store = store;
        this.coinState = adFreeChecker;
        this.ads = eventBus;
        this.purchases = purchaseManager;
        this.items = gamesByPlatform.get(platform);
        this.menuTable = uiFactory.createButton(new ScreenAction(host, 7), KeyFormatter.key(16));
        this.muteLabel = this.menuTable;
        this.user = tv;
        this.products = entitlementId;
        this.width = layoutSize.width;
        this.locale = locale;
        // Both conditions must hold for a continue button: not Android TV and not Amazon. On any
        // Amazon device it is null whatever the TV check says.
        if (!tv.isAndroidTv() && Platform.AMAZON != platform) {
            this.continueButton = platform.isDesktop()
                ? uiFactory.createIconButton(new MenuAction(this, 6), KeyFormatter.key(11))
                : uiFactory.createButton(new MenuAction(this, 6), KeyFormatter.key(11));
        } else {
            this.continueButton = null;
        }
        this.coinButton = flagHolder.enabled
                ? uiFactory.createButton(new CoinAction(playerSettings, 0), KeyFormatter.key(29))
                : null;
        // Must come last, because resize rebuilds through getTable and getFooter, which read
        // continueButton, coinButton, items, flags and the other fields set above.
        resize(layoutSize);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final Table getTable() {
        // A new button is made on each rebuild, unlike continueButton and menuTable, which are
        // reused.
        FadingTextButton topButton = this.uiFactory.createButton(
            new ScreenAction(this.host, 16),
                KeyFormatter.key(4));
        topButton.animator.active = true;

        final List<FadingTextButton> buttons = new ArrayList<>();
        buttons.add(topButton);
        // The null check covers Android TV and Amazon, where the constructor left this button
        // unset.
        if (this.continueButton != null) buttons.add(this.continueButton);
        // Both conditions must hold: an embedded platform never gets this button, even when the
        // list has games.
        if (!platform.isEmbedded() && !items.isEmpty()) {
            buttons.add(uiFactory.createButton(new ScreenAction(this.host, 6), KeyFormatter.key(31)));
        }
        buttons.add(menuTable);
        Table box = android.support.v4.media.session.a_2.e(this.width, 140, buttons);
        AnalyticsTracker.chain(buttons, true);
        return box;
    }

    @Override
    public final List<MenuEntry> getItems() {
        final List<MenuEntry> list = new ArrayList<>();
        // New Game is hidden only in one-player mode with exactly one score entry. One player with
        // two entries, or two players with one, still shows it.
        if (PlayerMode.ONE_PLAYER != this.playerMode
            || this.scores.entries.size() != 1) {
            list.add(new MenuEntry(this.strings.translate("New Game"), new MenuAction(this, 7), false));
        }

        list.add(new MenuEntry(this.strings.translate("Save Game"), new ScreenAction(this.host, 1), false));
        list.add(new MenuEntry(this.strings.translate("Load Game"), new ScreenAction(this.host, 2), false));

        // Restore IAPs appears only on iOS, with an entitlement id set and ads not yet removed. It
        // runs MenuAction id 1, which asks the player before restoring.
        if (Platform.IOS == this.platform) {
            if (this.products.entitlementId != null
                    && !this.coinState.isAdsRemoved()) {
                list.add(new MenuEntry(this.strings.translate("Restore IAPs"), new MenuAction(this, 1), false));
            }
        }

        // The label is looked up from the current selection index, so a rebuild after the
        // selection changes shows a different label; the entry runs ScreenAction id 3.
        list.add(new MenuEntry(
            this.strings.translate(KeyFormatter.selectionKey(this.stateHolder.selectedIndex)),
            new ScreenAction(this.host, 3), false));

        // Left out only on OSX with a non-PAID license. This is the only entry created with its
        // enabled flag true.
        if (LicenseType.PAID == this.mode
                || Platform.OSX != this.platform) {
            list.add(new MenuEntry(
                this.strings.translate(KeyFormatter.key(38)),
                new ScreenAction(this.host, 4),
                true));
        }
        // Quit Game is offered only on STEAMWIN.
        if (Platform.STEAMWIN == this.platform) {
            list.add(new MenuEntry(this.strings.translate("Quit Game"), new ScreenAction(this.host, 5), false));
        }
        return list;
    }

    @Override
    public final Table getFooter() {
        final List<FadingTextButton> buttons = new ArrayList<>();
        // The leaderboard button (MenuAction id 0) is always first in the footer.
        buttons.add(this.uiFactory.createIconButton(new MenuAction(this, 0), KeyFormatter.key(35)));

        // Achievements (MenuAction id 4): on Google or Google Instant only when not on Android TV,
        // and on iOS always.
        if ((Platform.GOOGLE == this.platform || Platform.GOOGLE_INSTANT == this.platform)
                && !this.user.isAndroidTv()
                || Platform.IOS == this.platform) {
            buttons.add(this.uiFactory.createIconButton(
                new MenuAction(this, 4),
                KeyFormatter.key(1)));
        }
        // The same flag decided in the constructor whether coinButton exists, so this never adds a
        // null.
        if (this.flags.enabled) {
            buttons.add(this.coinButton);
        }
        // Ad-removal button, shown with an entitlement id and ads not removed. A listener on the
        // ads bus is registered with it in place of the previous button's.
        if (this.products.entitlementId != null
                && !this.coinState.isAdsRemoved()) {
            final FadingTextButton adButton = this.uiFactory.createIconButton(new MenuAction(this, 5), KeyFormatter.key(7));
            EventBus eventBus = this.ads;
            DispatchRunnable task = new DispatchRunnable(adButton, 7);
            ConditionalListener addListener = new ConditionalListener(0,
                new MultiFunction(9),
                    task);
            eventBus.addListener(addListener);
            // The button of the previous build is gone: so is its listener.
            eventBus.listeners.remove(this.adListener);
            this.adListener = addListener;
            buttons.add(adButton);
        }
        // Created on every build but added only when not on Android TV; the button runs the
        // store's DispatchRunnable id 16.
        FadingTextButton storeButton = this.uiFactory.createIconButton(
            new DispatchRunnable(this.store, 16),
                KeyFormatter.key(15));
        if (!this.user.isAndroidTv()) buttons.add(storeButton);
        final Table list = android.support.v4.media.session.a_2.e(width, 140, buttons);
        AnalyticsTracker.chain(buttons, true);
        return list;
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final String getName() {
        return "Menu";
    }

    @Override
    public final void resize(LayoutSize layoutSize) {
        validate();
        // The width is stored before populate, because populate passes it on and the getters it
        // calls build their rows from the field.
        width = layoutSize.width;
        MenuBuilder.populate(this, this, this.width, uiFactory);
    }
}
