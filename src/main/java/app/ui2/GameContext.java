/*
 * Holds the services a BoardActor reads: assets and settings for its background, view and board
 * services for its layers, layout settings and origin for its tile layout, the cell flipper for
 * board rotation, the event bus for resize events, and the game variant. All fields are set once
 * in the constructor.
 */
package app.ui2;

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

public final class GameContext{
    public final LoggerFactory boardModel;

    public final ViewContext viewServices;

    /**
     * BoardActor asks it through shouldFlipBoard whether to turn the background by 180 degrees.
     */
    public final CellFlipper boardLayout;
    /** The same cell mapping, as the board presenter reads it. */
    public final CellFlipper cellFlipper;

    public final AnimationRegistry animations;
    public final AssetManager assets;
    public final BoardSettings settings;
    public final OffsetHolder origin;
    public final Sounds sounds;
    public final BoardServices boardContext;
    public final EventBus eventBus;
    public final BoardInfo boardInfo;
    /**
     * When this is CHECKERS, BoardActor rebuilds its layers on every dimension event, even for an
     * equal dimension.
     */
    public final GameVariant gameStatus;

    public GameContext(
            LoggerFactory boardModel,
            ViewContext viewServices,
            CellFlipper boardLayout,
            AnimationRegistry animations,
            AssetManager assets,
            BoardSettings settings,
            OffsetHolder origin,
            AudioPlayer audioPlayer,
            Sounds sounds,
            BoardServices boardContext,
            EventBus eventBus,
            ObserverFactory observerFactory,
            ScreenState screenState,
            BoardInfo boardInfo,
            GameVariant gameStatus) {

        this.boardModel = boardModel;
        this.viewServices = viewServices;
        this.boardLayout = boardLayout;
        this.cellFlipper = boardLayout;
        this.animations = animations;
        this.assets = assets;
        this.settings = settings;
        this.origin = origin;
        this.sounds = sounds;
        this.boardContext = boardContext;
        this.eventBus = eventBus;
        this.boardInfo = boardInfo;
        this.gameStatus = gameStatus;
    }
}
