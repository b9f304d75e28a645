/*
 * Builds a GameContext from injected providers, one per service. Every get call asks each provider
 * for a value and constructs a new GameContext, so whether the services inside are shared depends
 * only on what those providers return. Provider values are raw objects cast to the expected types,
 * and a provider that returns another type makes get fail with a ClassCastException.
 */
package app.ui2;

import javax.inject.Provider;

import com.badlogic.gdx.assets.AssetManager;

import animation.AnimationRegistry;
import app.build.GameVariant;
import app.game.screen.ScreenState;
import boardconfig.BoardSettings;
import boardconfig.Sounds;
import events.EventBus;
import game.board.CellFlipper;
import game.ui.ObserverFactory;
import layout.BoardInfo;
import logging.LoggerFactory;
import startup.InitializationListener;

public final class GameContextProvider implements Provider {

    /**
     * Raw javax.inject providers: their values are typed only by the casts in get.
     */
    public final Provider boardModel;
    public final Provider viewServices;
    public final Provider boardLayout;
    public final Provider animations;
    public final Provider assets;
    public final Provider settings;
    public final Provider origin;
    public final Provider audio;
    public final Provider initializationListener;
    public final Provider sounds;
    public final Provider boardServices;
    public final Provider eventBus;
    public final Provider observerFactory;
    public final Provider screenState;
    public final Provider boardInfo;
    public final Provider gameStatus;

    public GameContextProvider(Provider boardModel,
                               Provider viewServices,
                               Provider boardLayout,
                               Provider animations,
                               Provider assets,
                               Provider settings,
                               Provider origin,
                               Provider audio,
                               Provider initializationListener,
                               Provider sounds,
                               Provider boardServices,
                               Provider eventBus,
                               Provider observerFactory,
                               Provider screenState,
                               Provider boardInfo,
                               Provider gameStatus) {

        this.boardModel = boardModel;
        this.viewServices = viewServices;
        this.boardLayout = boardLayout;
        this.animations = animations;
        this.assets = assets;
        this.settings = settings;
        this.origin = origin;
        this.audio = audio;
        this.initializationListener = initializationListener;
        this.sounds = sounds;
        this.boardServices = boardServices;
        this.eventBus = eventBus;
        this.observerFactory = observerFactory;
        this.screenState = screenState;
        this.boardInfo = boardInfo;
        this.gameStatus = gameStatus;
    }

    @Override
    public Object get() {
        // Resolved but not handed to the context
        InitializationListener listener = (InitializationListener) initializationListener.get();
        // Arguments follow the constructor's parameter order, and each provider is called exactly
        // once per get.
        return new GameContext(
                (LoggerFactory) boardModel.get(),
                (ViewContext) viewServices.get(),
                (CellFlipper) boardLayout.get(),
                (AnimationRegistry) animations.get(),
                (AssetManager) assets.get(),
                (BoardSettings) settings.get(),
                (OffsetHolder) origin.get(),
                (AudioPlayer) audio.get(),
                (Sounds) sounds.get(),
                (BoardServices) boardServices.get(),
                (EventBus) eventBus.get(),
                (ObserverFactory) observerFactory.get(),
                (ScreenState) screenState.get(),
                (BoardInfo) boardInfo.get(),
                (GameVariant) gameStatus.get()
        );
    }
}
