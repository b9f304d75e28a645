package app.factory;

import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.inject.Provider;

import ads.AdManager;
import app.game.MainController;
import app.loader.LoaderB;
import com.rensalix.modules.DeferredTask;
import skin.Skin2;

/**
 * What a repeated undo may be had for: watching a rewarded ad, sharing the game, or upgrading.
 * adAvailable and shareAvailable tell which the device offers, as the coin dialog decides it
 * (sharing always, ads off OSX and platforms without ads); autoPlayAd whether the ad starts without
 * asking. The ad and the share run the undo once done; the upgrade only starts the remove-ads
 * purchase. host holds the game screen the offer dialog shows on.
 */
public final class UndoOffer implements Consumer<Runnable> {
    public final Skin2 translator;
    public final LoaderB host;
    /** The coin controller: its platform, its share and its ad manager (dialogHost). */
    public final Provider coins;
    public final Supplier<Boolean> adAvailable;
    public final Supplier<Boolean> shareAvailable = () -> true;
    public final Supplier<Boolean> autoPlayAd = () -> false;
    /** The option the player took (3 ad, 2 share, 1 upgrade); the ad unless asked. */
    public int chosen = 3;

    public UndoOffer(Skin2 translator, LoaderB host, Provider coins) {
        this.translator = translator;
        this.host = host;
        this.coins = coins;
        this.adAvailable = () -> ((MainController) coins.get()).canShowAds();
    }

    /**
     * The offer dialog's accept button: runs the offer's action (which hands the undo to
     * accept(Runnable)) for the option the player took.
     */
    public void accept(int option, Runnable offerAction) {
        chosen = option;
        try {
            offerAction.run();
        } finally {
            chosen = 3;
        }
    }

    /**
     * Runs the chosen option with the undo behind it: the rewarded ad of the coin dialog, the share
     * dialog, or the remove-ads purchase (restore, then purchase), which grants no undo.
     */
    @Override
    public void accept(Runnable undo) {
        MainController controller = (MainController) coins.get();
        if (chosen == 2) {
            controller.assets.schedule(0L, null, undo);
            return;
        }
        AdManager adManager = (AdManager) controller.dialogHost.get();
        if (chosen == 3) {
            adManager.showRewardedAd(undo);
        } else {
            new DeferredTask(adManager, 4).run();
        }
    }
}
