/*
 * Builds a new object on each get() call from six dependency slots. The kind chooses both the
 * product and the type each slot must supply. The five Provider fields feed the product's
 * arguments in field order, and in kinds 0 to 5 owner is resolved last as the sixth. In the
 * default branch the five providers give a Platform and four raters, owner is only null-checked as
 * a DispatchHolder, and the platform's ordinal picks which rater is returned. The constructor used
 * must match the kind, because get() casts owner to a Provider or to a DispatchHolder depending on
 * it.
 */
package app.factory;

import javax.inject.Provider;

import menu.DifficultyOptions;
import app.audio.SoundAssets;
import app.audio.SoundPlayer;
import app.game.SoundSetChooserModel;
import app.game.SoundSetList;
import app.game3.ClockUpdater;
import app.game3.TimeControl;
import app.game3.GameStateHolder;
import app.game3.PayloadProvider;
import app.game3.TimeSource;
import app.game4.PieceFactory;
import app.json.JsonCodec;
import app.loader.LoaderB;
import logging.LoggerFactory;
import platform.Platform;
import app.promo.GooglePlayRater;
import app.promo.HuaweiRater;
import app.promo.NoOpRater;
import app.promo.StoreLauncher;
import app.promo.StoreUrlBuilder;
import layout.BoardInfo;
import difficulty.DifficultyList;
import app.sound.SoundSettings;
import app.ui2.BoardServices;
import app.ui2.OffsetHolder;
import util.BitMask;

import events.EventBus;

import android.app.Activity;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.sittuyin.GameController;
import com.rensalix.sittuyin.SessionHolder;

import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Builds one of several objects from its providers, selected by {@code kind}.
 */
public final class SextetFactory implements Provider {

    /**
     * Kinds 0 to 5 pick a builder in get(). Every other value, including the 6 set by the second
     * constructor, builds the rater.
     */
    public final int kind;

    /**
     * This slot supplies a LoggerFactory in kinds 0, 1, 4 and 5, an Executor in kind 2, a
     * GameController in kind 3 and the Platform in the default branch.
     */
    public final Provider initializer;
    /**
     * The type this slot must give changes with kind, from an Executor in kind 0 to the Google
     * Play rater in the default branch. A mismatch throws ClassCastException only when get() runs.
     */
    public final Provider statistics;
    public final Provider store;
    public final Provider sourceE;
    /**
     * Gives the Locale in kind 0 and the no-op rater in the default branch.
     */
    public final Provider sourceF;
    /**
     * Holds a Provider when the first constructor is used and a DispatchHolder when the second is
     * used; get() casts it to whichever the kind expects.
     */
    public final Object owner;
    /**
     * owner is a Provider here. It is used as the sixth dependency in cases 0 to 5.
     */
    public SextetFactory(Provider initializer, Provider statistics, Provider store, Provider sourceE, Provider sourceF, Provider factory, int kind) { this.kind = kind; this.initializer = initializer; this.statistics = statistics; this.store = store; this.sourceE = sourceE; this.sourceF = sourceF; this.owner = factory; }

    /**
     * Always kind 6, which means the default branch. owner must be a DispatchHolder, otherwise the
     * cast in get() throws.
     */
    public SextetFactory(DispatchHolder dispatchHolder, Provider initializer, Provider statistics, Provider store, Provider CodecRegistry, Provider thumbnail) { this.kind = 6; this.owner = dispatchHolder; this.initializer = initializer; this.statistics = statistics; this.store = store; this.sourceE = CodecRegistry; this.sourceF = thumbnail; }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        // Every call resolves all six sources again in a fixed order and builds a new object.
        // Nothing is cached here.
        switch (kind) {
            // Five of the six resolved values reach ActivityHolder, in slot order.
            case 0: {
                LoggerFactory loggerFactory = (LoggerFactory) initializer.get();
                Executor executor = (Executor) statistics.get();
                Activity activity = (Activity) store.get();
                EventBus eventBus = (EventBus) sourceE.get();
                Locale locale = (Locale) sourceF.get();
                // This provider is resolved even though its result is not passed to
                // ActivityHolder.
                StoreUrlBuilder storeUrlBuilder = (StoreUrlBuilder) ((Provider) owner).get();
                return new ActivityHolder(loggerFactory,
                        executor, activity, eventBus, locale);
            }
            // The sound player takes all six values in slot order, with owner's result last as the
            // SoundSetList.
            case 1: {
                LoggerFactory loggerFactory = (LoggerFactory) initializer.get();
                SoundSettings soundSettings = (SoundSettings) statistics.get();
                EventBus eventBus = (EventBus) store.get();
                SoundAssets soundAssets = (SoundAssets) sourceE.get();
                SoundSetChooserModel model = (SoundSetChooserModel) sourceF.get();
                SoundSetList list = (SoundSetList) ((Provider) owner).get();
                return new SoundPlayer(loggerFactory, soundSettings, eventBus, soundAssets, model, list);
            }
            // Values are read in the same order as the constructor arguments, so providers with
            // side effects run in argument order.
            case 2: {
                Executor executor = (Executor) initializer.get();
                EventBus eventBus = (EventBus) statistics.get();
                AIDifficultyRenderingConfigurator configurator = (AIDifficultyRenderingConfigurator) store.get();
                LoaderB loaderB = (LoaderB) sourceE.get();
                DifficultyList settingsStore = (DifficultyList) sourceF.get();
                TwoPlayerBoardGameSettings boardSettings = (TwoPlayerBoardGameSettings) ((Provider) owner).get();
                return new DifficultyOptions(executor, eventBus, configurator, loaderB, settingsStore, boardSettings);
            }
            // Kinds 3 and 4 both need a GameController and a GameStateHolder, but from different
            // slots. Kind 3 reads the controller from initializer and the holder from owner, while
            // kind 4 reads the holder from statistics and the controller from store.
            case 3: {
                GameController gameController = (GameController) initializer.get();
                ClockUpdater clockUpdater = (ClockUpdater) statistics.get();
                TimeSource timeSource = (TimeSource) store.get();
                LoaderB loaderB = (LoaderB) sourceE.get();
                EventBus eventBus = (EventBus) sourceF.get();
                GameStateHolder gameStateHolder = (GameStateHolder) ((Provider) owner).get();
                return new TimeControl(gameController, clockUpdater, timeSource, loaderB, eventBus, gameStateHolder);
            }
            case 4: {
                LoggerFactory loggerFactory = (LoggerFactory) initializer.get();
                GameStateHolder gameStateHolder = (GameStateHolder) statistics.get();
                GameController gameController = (GameController) store.get();
                LoaderB loaderB = (LoaderB) sourceE.get();
                JsonCodec jsonCodec = (JsonCodec) sourceF.get();
                SessionHolder sessionHolder = (SessionHolder) ((Provider) owner).get();
                return new PayloadProvider(loggerFactory, gameStateHolder, gameController, loaderB, jsonCodec, sessionHolder);
            }
            // The local names do not follow the cast types: resourceCache holds a BoardInfo and
            // gameSettings holds a PieceFactory.
            case 5: {
                LoggerFactory loggerFactory = (LoggerFactory) initializer.get();
                AssetManager assetManager = (AssetManager) statistics.get();
                OffsetHolder offsetHolder = (OffsetHolder) store.get();
                BoardInfo resourceCache = (BoardInfo) sourceE.get();
                EventBus eventBus = (EventBus) sourceF.get();
                PieceFactory gameSettings = (PieceFactory) ((Provider) owner).get();
                return new BoardServices(loggerFactory, assetManager, offsetHolder, resourceCache, eventBus, gameSettings);
            }
            default: {
                // All five raters are resolved, even though only one is returned.
                Platform platform = (Platform) initializer.get();
                GooglePlayRater googlePlayRater = (GooglePlayRater) statistics.get();
                StoreLauncher storeLauncher = (StoreLauncher) store.get();
                HuaweiRater huaweiRater = (HuaweiRater) sourceE.get();
                NoOpRater noOpRater = (NoOpRater) sourceF.get();
                ((DispatchHolder) this.owner).getClass();

                // Picks the rater for the platform by its ordinal.
                int n = platform.ordinal();
                // A null platform throws NullPointerException at ordinal(), and by then all five
                // providers have already been resolved. Example: ordinal 0 or 1 gives the Google
                // Play rater, 2 gives the store launcher, 8 gives the Huawei rater, and any other
                // ordinal, such as 3 or 7, gives the no-op rater.
                Object rater;
                // Ordinals 0 and 1 fall through to the same else branch, so both get the Google
                // Play rater.
                if (n != 0 && n != 1) {
                    if (n == 2) {
                        rater = storeLauncher;
                    } else if (n != 8) {
                        rater = noOpRater;
                    } else {
                        rater = huaweiRater;
                    }
                } else {
                    rater = googlePlayRater;
                }
                // The chosen rater must not be null.
                BitMask.checkNotNull(rater);
                // The returned rater is one of the five resolved values, not a new object, so it
                // is shared whenever its provider returns a shared instance.
                return rater;
            }
        }
    }
}
