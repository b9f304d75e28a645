/*
 * Serves many bindings from one javax.inject Provider and picks among them by the kind number
 * fixed at construction. Each call to get() reads one object from the wrapped provider, casts it
 * to the type tied to that kind, and returns it. Most kinds return that same object after passing
 * it to ProvideChecks.requireProvided. Kind 14 returns a new loader listening to the provided one,
 * and kind 24 wraps the provided model in a new presenter. No state is kept between calls, so each
 * call asks the wrapped provider again.
 */
package com.rensalix.modules;

import javax.inject.Provider;

import menu.DifficultyOptions;
import menu.AiSettingsHolder;

import app.game3.TurnAdvancer;
import app.game3.GameCoordinator;
import flow.GameStartup;
import app.game3.PayloadProvider;
import app.game3.GameFlow;
import app.game3.GameSession;
import app.game3.GameStateHolder;

import app.game4.ControllerHolder;
import app.game4.MoveHandler;
import app.game2.GameApp;
import app.ui2.GameContext;
import app.play.SessionHolder;
import app.purchase.PurchaseListener;
import app.promo.DynamicLinkShare;
import app.theme.ImageFactory;
import game.board.CellFlipper;


import callback.Callback;

import com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator;
import com.rensalix.sittuyin.BoardModel;
import com.rensalix.sittuyin.PieceImageNamer;
import com.rensalix.sittuyin.SittuyinGame;
import com.rensalix.sittuyin.UnusedMarker;
import com.rensalix.sittuyin.PieceView;

import checks.ProvideChecks;
import app.loader.LoaderB;
import variant.GameVariant;
import presenter.BoardPresenter;
import app.input.BoardInput;
import stats.StatsHolder;
import score.ScoreTracker;
import config.ConfigHolder;

import java.util.Objects;

/**
 * Provider for 30 bindings.
 */
public final class ModuleBinding implements Provider {

    /**
     * Chooses the branch in get(). Values 0 through 28 have their own cases, and any other value,
     * negative ones included, falls to the default SittuyinGame branch.
     */
    public final int kind;
    /**
     * Every branch of get() dereferences this field. A null factory therefore makes get() throw
     * NullPointerException, but only after the wrapped provider has already been called.
     */
    public final ImageFactory factory;
    /**
     * Source of the object each branch returns or wraps. Its result must match the type cast for
     * the chosen kind, or get() throws ClassCastException.
     */
    public final Provider provider;

    /**
     * Stores the arguments without checking them, so a bad kind or a null reference shows up only
     * when get() runs.
     */
    public ModuleBinding(ImageFactory factory, Provider provider, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.provider = provider;
    }

    /**
     * Builds nothing ahead of time; each call runs one branch against a fresh result from the
     * wrapped provider. Whether callers share an instance therefore depends on that provider.
     */
    @Override
    public final Object get() {
        switch (kind) {
            // For example, kind 0 casts the provided value to ControllerHolder and returns that
            // same reference.
            case 0:
                ControllerHolder instance = (ControllerHolder) provider.get();
                // getClass() here only makes a null factory throw NullPointerException; the same
                // line is repeated in every case.
                factory.getClass();
                // Each pass-through case runs this check before returning, so whatever it enforces
                // applies before the caller sees the object.
                ProvideChecks.requireProvided(instance);
                return instance;
            case 1:
                GameApp instance1 = (GameApp) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance1);
                return instance1;
            case 2:
                GameContext instance2 = (GameContext) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance2);
                return instance2;
            case 3:
                PieceImageNamer instance3 = (PieceImageNamer) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance3);
                return instance3;
            case 4:
                SessionHolder instance4 = (SessionHolder) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance4);
                return instance4;
            case 5:
                GameVariant instance5 = (GameVariant) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance5);
                return instance5;
            case 6:
                GameSession instance6 = (GameSession) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance6);
                return instance6;
            case 7:
                CellFlipper instance7 = (CellFlipper) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance7);
                return instance7;
            case 8:
                TurnAdvancer instance8 = (TurnAdvancer) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance8);
                return instance8;
            case 9:
                GameCoordinator instance9 = (GameCoordinator) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance9);
                return instance9;
            case 10:
                GameStartup instance10 = (GameStartup) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance10);
                return instance10;
            case 11:
                PayloadProvider instance11 = (PayloadProvider) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance11);
                return instance11;
            case 12:
                GameStateHolder instance12 = (GameStateHolder) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance12);
                return instance12;
            case 13:
                GameFlow instance13 = (GameFlow) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance13);
                return instance13;
            case 14:
                LoaderB instance14 = (LoaderB) provider.get();
                factory.getClass();
                // A fresh loader that forwards to the provided one
                LoaderB result = new LoaderB();
                // This branch uses Objects.requireNonNull in place of ProvideChecks, so a null
                // provided loader throws NullPointerException before any listener is attached.
                Objects.requireNonNull(instance14);
                result.addListener(new Callback(instance14, 4));
                // The result is the newly made loader, not instance14, so every call yields a
                // distinct LoaderB even if the provider hands back a shared one.
                return result;
            case 15:
                // Kinds 8 and 15 run identical code, so both yield whatever TurnAdvancer the
                // wrapped provider supplies.
                TurnAdvancer instance15 = (TurnAdvancer) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance15);
                return instance15;
            case 16:
                MoveHandler instance16 = (MoveHandler) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance16);
                return instance16;
            case 17:
                PurchaseListener instance17 = (PurchaseListener) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance17);
                return instance17;
            case 18:
                DifficultyOptions instance18 = (DifficultyOptions) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance18);
                return instance18;
            case 19:
                AiSettingsHolder instance19 = (AiSettingsHolder) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance19);
                return instance19;
            case 20:
                UnusedMarker instance20 = (UnusedMarker) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance20);
                return instance20;
            case 21:
                DefaultAIDifficultyRenderingConfigurator instance21 = (DefaultAIDifficultyRenderingConfigurator) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance21);
                return instance21;
            case 22:
                ConfigHolder instance22 = (ConfigHolder) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance22);
                return instance22;
            case 23:
                DynamicLinkShare instance23 = (DynamicLinkShare) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance23);
                return instance23;
            case 24:
                BoardModel instance24 = (BoardModel) provider.get();
                factory.getClass();
                // Kind 24 skips the provided-value check: the BoardModel goes straight into a new
                // BoardPresenter, including when it is null, and each call creates a new
                // presenter.
                return new BoardPresenter(instance24);
            case 25:
                BoardInput instance25 = (BoardInput) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance25);
                return instance25;
            case 26:
                StatsHolder instance26 = (StatsHolder) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance26);
                return instance26;
            case 27:
                ScoreTracker instance27 = (ScoreTracker) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance27);
                return instance27;
            case 28:
                PieceView instance28 = (PieceView) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance28);
                return instance28;
            default:
                // Reached for kind 29 and for any kind outside 0-28. A mistyped kind therefore
                // ends in a SittuyinGame cast, which fails with ClassCastException if the provider
                // returns another type.
                SittuyinGame instance29 = (SittuyinGame) provider.get();
                factory.getClass();
                ProvideChecks.requireProvided(instance29);
                return instance29;
        }
    }
}
