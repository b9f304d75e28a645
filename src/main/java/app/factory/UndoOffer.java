package app.factory;

import java.util.function.Consumer;
import java.util.function.Supplier;

import app.loader.LoaderB;
import skin.Skin2;

/**
 * What a repeated undo may be had for: watching a rewarded ad, sharing the game, or upgrading.
 * adAvailable and shareAvailable tell which the device offers, autoPlayAd whether the ad starts
 * without asking. Each action takes the undo to run once it succeeded; an action that is not set
 * is not offered and grants nothing. host holds the game screen the offer dialog shows on.
 */
public final class UndoOffer implements Consumer<Runnable> {
    public final Skin2 translator;
    public final LoaderB host;
    public Supplier<Boolean> adAvailable = () -> false;
    public Supplier<Boolean> shareAvailable = () -> false;
    public Supplier<Boolean> autoPlayAd = () -> false;
    public Consumer<Runnable> adAction;
    public Consumer<Runnable> shareAction;
    public Consumer<Runnable> upgradeAction;

    public UndoOffer(Skin2 translator, LoaderB host) {
        this.translator = translator;
        this.host = host;
    }

    /**
     * Runs the action of the option (3 ad, 2 share, 1 upgrade) with the undo to run after it.
     */
    public void accept(int option, Runnable undo) {
        Consumer<Runnable> action = option == 3 ? adAction : option == 2 ? shareAction : upgradeAction;
        if (action != null) {
            action.accept(undo);
        }
    }

    /** The ad path: plays the ad with the undo behind it. */
    @Override
    public void accept(Runnable undo) {
        accept(3, undo);
    }
}
