/*
 * Central coin and reward controller: holds the coin balance, its preferences and the services the
 * game needs. The constructor registers an event listener, the reward dialog builds its buttons
 * from CoinAction objects, and buying an item spends coins, sets a "citem_" flag and dispatches a
 * balance change event. GameTask credits coins on the same balance and preferences.
 */
package app.game;

import app.analytics.FirebaseLogger;
import app.common.ProtoMapUtils;
import events.ConditionalListener;
import events.EventBus;
import app.host.GameHost;
import skin.Skin2;
import app.inject.ComponentLoader;
import app.build.LicenseType;
import app.build.PlatformBinding;
import app.promo.DeviceDetector;
import app.promo.DynamicLinkShare;
import platform.Platform;
import app.storage.ClockSource;
import app.ui.ServiceConfig;
import app.factory.MultiFunction;
import app.ui.DialogButton;
import com.badlogic.gdx.Preferences;
import com.rensalix.sittuyin.DemoScript;

import java.util.concurrent.Executor;

public final class MainController {
    public final FirebaseLogger adService;
    public final DynamicLinkShare assets;
    public final LicenseType billing;
    public final PlatformBinding platform;
    /**
     * Raised by GameTask and lowered by buyItem; both store it under "coin_balance" and dispatch a
     * change event with the old and new values.
     */
    public int coinBalance;
    public final DeviceDetector clock;
    public final DemoScript analytics;
    public final EventBus eventBus;
    public final ClockSource itemStore;
    public final Skin2 strings;
    public final ComponentLoader dialogHost;
    public final ComponentLoader activityProvider;
    public final Executor executor;
    public final Platform osType;
    /**
     * Not set by the constructor; buyItem skips saving while it is null.
     */
    public Preferences preferences;

    public MainController(PlatformBinding platform, EventBus eventBus, DynamicLinkShare assets, ClockSource itemStore, EventBus eventBus2, ComponentLoader activityProvider, Skin2 strings, Executor executor, LicenseType billing, DeviceDetector clock, Platform osType, ComponentLoader dialogHost, FirebaseLogger adService, DemoScript analytics) {
        this.platform = platform;
        this.assets = assets;
        this.itemStore = itemStore;
        // The stored bus is the second bus argument; dispatches go here.
        this.eventBus = eventBus2;
        this.strings = strings;
        this.activityProvider = activityProvider;
        this.executor = executor;
        this.billing = billing;
        this.clock = clock;
        this.osType = osType;
        this.dialogHost = dialogHost;
        this.adService = adService;
        this.analytics = analytics;

        final MultiFunction filter = new MultiFunction(10);
        final CoinAction cond = new CoinAction(this, 1);
        // The listener is registered on the first bus argument, not on the stored eventBus, and
        // runs a kind-1 CoinAction.
        final ConditionalListener listener = new ConditionalListener(0, filter, cond);

        eventBus.addListener(listener);
    }

    /** Whether ads may be offered: everywhere except on OSX and platforms that rule them out. */
    public final boolean canShowAds() {
        // osType must be non-null: for any value other than OSX it is dereferenced.
        return osType != Platform.OSX && !osType.hasNoAds();
    }

    public final void showRewardDialog(String content) {
        // Throws NullPointerException when analytics is null, before any dialog is built.
        analytics.getClass();
        // Ads are offered everywhere except on OSX and platforms that rule them out
        boolean canShowAds = canShowAds();
        
        ServiceConfig dialogSpec;
        
        if (canShowAds) {
            // The ad offer is mentioned in the text only when ads are allowed, matching the extra
            // button below.
            content = ProtoMapUtils.concat(content, "\nWould you like to share the game\nor watch an ad\nto earn free game coins?");
            dialogSpec = new ServiceConfig(content);
        }
        else {
            content = ProtoMapUtils.concat(content, "\nWould you like to share the game\nto earn free game coins?");
            dialogSpec = new ServiceConfig(content);
        }
        
        Skin2 strings = this.strings;
        String shareLabel = strings.translate("Share") + " +(5)";
        CoinAction shareAction = new CoinAction(this, 2);
        
        dialogSpec.addButton(new DialogButton(shareAction, shareLabel));
        String skipLabel = strings.translate("Maybe later");

        // Buttons are added in order Share, Maybe later, then Watch Ad only when ads are allowed,
        // so the dialog has two or three buttons.
        CoinAction skipAction = new CoinAction(this, 3);

        dialogSpec.addButton(new DialogButton(skipAction, skipLabel));
        if (canShowAds) {
            // skipLabel is reused here to hold the Watch Ad label.
            skipLabel = strings.translate("Watch Ad") + " +(20)";
            CoinAction watchAdAction = new CoinAction(this, 4);
            dialogSpec.addButton(new DialogButton(watchAdAction, skipLabel));
        }

        // activityProvider must return a GameHost, or the cast throws.
        GameHost activity = (GameHost) activityProvider.get();
        activity.showDialog(dialogSpec);
    }

    public final boolean hasCoinItem(String item) {
        // Items are owned per key, e.g. "hint" is checked as "citem_hint".
        String key = "citem_" + item;
        return itemStore.hasItem(key);
    }

    /** Whether the coin item is owned: the same as hasCoinItem. */
    public final boolean isUnlocked(String item) {
        return hasCoinItem(item);
    }

    /**
     * Buys the coin item: with enough coins the balance drops by the price and the item is owned
     * from then on ("citem_" plus the item). Returns false when the coins do not reach.
     */
    public final boolean buyItem(String item, int price) {
        // A balance of 30 against a price of 50 returns false and changes nothing; a balance of 50
        // at price 50 leaves 0.
        if (coinBalance < price) {
            return false;
        }
        int oldBalance = coinBalance;
        coinBalance -= price;
        if (preferences != null) {
            preferences.putInteger("coin_balance", coinBalance);
            preferences.flush();
        }
        // The item flag is set only after the coins are taken, then listeners get the old and new
        // balances.
        itemStore.setFlag("citem_" + item);
        eventBus.dispatch(new events.CoinBalanceChangedEvent(oldBalance, coinBalance));
        return true;
    }

    /** The reward dialog with this message first, as the buy task calls it. */
    public final void showMessage(String message) {
        showRewardDialog(message);
    }
}
