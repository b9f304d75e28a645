/*
 * Acts as the game's single top-level screen. It builds every page over one shared board, keeps
 * them on a page stack, and receives touch, gesture, keyboard and game-controller input. Touches
 * and gestures go through dispatchTouchToBoard and cellAt, which turn a screen point into a board
 * cell for the board page or the board editor; anything that misses falls through to the stage.
 * Keys and controller buttons go through handleKey, which opens or closes pages from the board
 * page and hands cell keys to handleBoardKey. inputEnabled gates most of this input, the
 * key-timing fields throttle repeats and detect long presses, and reloadBoard re-syncs all board
 * views with the game model after a start, load or undo.
 */
package app.game.screen;

import javax.inject.Provider;

import app.assets.AssetLoader;
import app.factory.ActivityLauncher;
import ads.AdFreeChecker;
import app.game5.PlayerType;
import app.game.BoardChooserModel;
import app.ui2.BoardActor;
import app.board.LayoutAware;
import boardgame.BoardGame;
import app.game.BoardLayout;
import game.board.CellFlipper;
import app.ui2.GameInfoPanel;
import app.ui2.UiContextFactory;
import app.clock.ClockFormat;
import app.clock.ClockFormats;
import app.clock.ClockStyle;
import app.game.ColorHolder;
import data.DataSource;
import app.ui.ServiceConfig;
import app.factory.ViewRunnable;
import app.gfx.Drawables;
import app.editor.BoardController;
import app.editor.BoardControllerFactory;
import app.editor.EditorPalette;
import app.promo.DeviceDetector;
import app.game.EmptyHolder3;
import app.factory.ActivityContext;
import app.factory.TaskRunnable2;
import predicates.EventFilter;
import app.purchase.EntitlementId;
import app.factory.UndoOffer;
import app.factory.UndoOfferAction;
import app.factory.UndoOfferDismiss;
import app.game.FlagHolder;
import app.game.ColorPanel;
import app.promo.GameState;
import app.game.AvatarChooserScreen;
import app.game.DrawScreenFactory;
import app.game.PieceSetChooserScreen;
import app.game.EndScreenFactory;
import app.game.MainMenuScreen;
import app.game.GameMenuFactory;
import app.game.OnlineMenuScreen;
import app.game.HelpMenuFactory;
import app.game3.GameStateHolder;
import app.game.TutorialPage;
import app.game.InfoScreenFactory;
import app.game.LeaderboardPage;
import app.game.LeaderboardPageFactory;
import app.game.MainScreen;
import app.game.MainScreenFactory;
import app.build.GameVariant;
import app.game.MenuStyle;
import app.game.TwoPlayerGameScreen;
import app.game.ModeScreenFactory;
import app.promo.GamesByPlatform;
import app.game.NewGameMenu;
import app.game.NewGameMenuFactory;
import app.game.SplashPage;
import app.ui2.IndexHolder;
import app.game.PauseDialogFactory;
import app.game.LeaderboardConfig;
import app.build.LicenseType;
import app.game.ProfilePage;
import app.game.ProfileScreenFactory;
import app.loader.LoaderB;
import app.game.BoardChooserScreen;
import app.game.PromotionScreenFactory;
import app.game.MainController;
import app.game.SoundSetChooserScreen;
import app.game.ResignScreenFactory;
import app.game.MenuExtras;
import app.game.MenuState;
import app.game.ResultsScreen;
import app.game.ResultsScreenFactory;
import app.game.NullCheckUtil;
import app.game.SaveLoadScreen;
import app.game.SaveLoadMenuFactory;
import app.ui2.OffsetHolder;
import app.game.BaseScreen;
import app.game.ScreenManager;
import app.options.OverrideMode;
import app.game.OnePlayerSetupScreen;
import app.game.SettingsScreenFactory;
import app.game.ShopScreen;
import app.game.ShopScreenFactory;
import app.ui2.PanelSettings;
import app.play.GameService;
import app.tutorial.TutorialContent;
import app.play.SnapshotContents;
import layout.CellPosition;
import layout.Margins;
import app.geometry.LayoutHolder;
import layout.LayoutSize;
import app.holder.Holder;
import app.host.GameHost;
import app.game.PieceSetSetting;
import app.icons.Icons;
import app.input.BoardInput;
import app.input.KeyHandler;
import app.layout.LayoutUtil;
import app.lock.GameLock;
import logging.Logger2;
import logging.LoggerFactory;
import app.match.MatchConfig;
import app.launcher.PlayerMode;
import app.model.GameModel;
import platform.Platform;
import app.rank.RankFinder;
import app.rating.RatingPrompt;
import app.save.SaveRequest;
import app.game.RunnableHolder;
import app.services.EventTracker;
import storage.SaveStore;
import score.ScoreList;
import app.game3.ActiveGame;
import app.session.GameContext;
import app.game3.GameFlow;
import app.session.GameFlowController;
import app.game3.GameManager;
import app.game3.PayloadProvider;
import app.session.SaveController;
import settings.SettingsHost;
import app.session.UndoRecorder;
import app.settings.SoundSettings;
import app.ui.DialogButton;
import app.ui.UiFactory;
import sfen.SfenContext;
import app.storage.SlotStorage;
import boardconfig.BoardSettings;
import skin.Skin2;
import app.game.SoundSetChooserModel;
import app.callback.CoordinateListener;
import app.util.EnumOrdinals;
import app.util.ObjectUtils;

import events.ActionCodeEvent;
import events.ConditionalListener;
import events.ControllerConnectedEvent;
import events.EventBus;
import events.NewGameEvent;
import events.PositionEvent;
import events.RefreshViewEvent;
import events.TypeCodeEvent;


import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.Controllers;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.android.gms.internal.play_billing.Q_2;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.sittuyin.DemoScript;
import com.rensalix.sittuyin.EmptyMarker;
import com.rensalix.sittuyin.GameController;
import com.rensalix.sittuyin.TutorialSlides;
import com.rensalix.sittuyin.SelectionOverlay;

import game.ui.FadingTextButton;
import game.ui.Highlightable;
import game.ui.ScalingSelectBox;
import game.ui.SelectorImage;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import app.Store;
import app.promo.StoreActions;
import app.theme.ThemeKey;
import app.game.ThemeSetting;
import app.version.VersionInfo;
import app.game.ViewModelMap;
import app.factory.MultiFunction;

/**
 * Gets the page stack (pushScreen, popScreen, popTo, peekScreen), focus handling and stage input
 * from ScreenManager, and implements the gesture and controller listener interfaces so that this
 * one object receives every kind of input. Throughout the class, the test peekScreen() == mainMenu
 * means "the board is showing".
 */
public final class GameScreen extends ScreenManager
        implements GameHost, GestureDetector.GestureListener, ControllerListener {
    /**
     * The board page, and the page that popTo brings back. Shortcut keys, flings, pans and pinches
     * only act while it is on top, and dispatchTouchToBoard only maps touches to cells on it or on
     * board2Holder.
     */
    public final MainScreen mainMenu;
    /**
     * Pushed by startGame(), which opens it only from the board page. Its mute label is rewritten
     * by updateMuteLabel, so it has to exist before that method first runs.
     */
    public final MainMenuScreen gameMenu;
    /**
     * Built from the help factory, and also exposed as networkMode.
     */
    public final OnlineMenuScreen helpMenu;
    public final NewGameMenu newGameMenu;
    /**
     * The one-player setup page. showSaveLoadMenu fills it from the current settings when those
     * are ONE_PLAYER, then pushes it with the given title.
     */
    public final OnePlayerSetupScreen settingsScreen;
    /**
     * The two-player setup page, opened by R2 or F5 from the board. It is also exposed as
     * twoPlayerMode.
     */
    public final TwoPlayerGameScreen modeScreen;
    /**
     * The local slot page, used by saveOrLoadGame only when the player is not signed in to the
     * game service.
     */
    public final SaveLoadScreen saveLoadMenu;
    public final ProfilePage profileScreen;
    /**
     * The tutorial page, pushed by showHelp.
     */
    public final TutorialPage twoPlayerScreen;
    /**
     * Null when the game service reports no leaderboards at construction; otherwise a registered
     * page.
     */
    public final LeaderboardPage leaderboardPage; // optional
    /**
     * Only built when the player mode is TWO_PLAYER and null otherwise, so showResults may only be
     * called in that mode.
     */
    public final AvatarChooserScreen drawScreen; // optional
    /**
     * The main board. On the board page, screen points are converted into its local space, and
     * cellAt reads its layout, padding and dimension.
     */
    public final BoardActor boardView;
    /**
     * The shop page, kept under this name.
     */
    public final ShopScreen boardSearchLimits;
    /**
     * The board shown by the board editor. When board2Holder is on top, both dispatchTouchToBoard
     * and cellAt use this view instead of boardView.
     */
    public final BoardActor boardViewSecond;
    /**
     * Never receives touches here, but reloadBoard and initialize keep its dimension and size in
     * step with the other two boards.
     */
    public final BoardActor boardViewThird;
    /**
     * The board editor page, built over boardViewSecond. It is also exposed as analysisScreen, and
     * reloadBoard updates its dimension when the game's grid changes.
     */
    public final BoardController board2Holder;
    public final ResultsScreen resultsScreen;
    public final BoardChooserScreen promotionScreen;
    public final PieceSetChooserScreen endScreen;
    public final SoundSetChooserScreen resignScreen;
    /**
     * A full-stage image scaled with Scaling.fill and sent to the back of the stage, so every page
     * draws over it.
     */
    public final BackgroundImage backgroundImage;
    public final SplashPage pauseDialog;
    /**
     * Starts false. While false, the touch and key handlers, dispatchTouchToBoard, reloadBoard,
     * resumeOrStartGame and handleBack all return at once, and panStop skips clearing the hover
     * marker.
     */
    public boolean inputEnabled;
    public final Logger2 logger;
    /**
     * Set true by connected() and checkControllers() when a pad is present, and recomputed from
     * the remaining pads on disconnect. onFocusChanged uses it to decide whether focused actors
     * join the focus list.
     */
    public boolean controllerConnected = false;
    public final GameServices game;
    /**
     * The last touch-down point of the gesture detector. fling uses it as the swipe origin,
     * because fling itself only receives velocities.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * The time of the last key that handleKey handled. Any key within 150 ms of it is dropped.
     */
    public long lastKeyTime;
    /**
     * The time of the last handled stick or trigger move. axisMoved drops moves within 100 ms of
     * it, so a held stick repeats at most about ten times a second.
     */
    public long lastAxisTime;
    /**
     * Written by autoSaveGame on every call, including calls that return early. handleBack
     * compares it with the clock to decide whether to show the undo offer.
     */
    public long lastSaveTime = 0;

    /**
     * The moment the current key hold began. It is set only when no hold is in progress, so a
     * repeat event during the same hold keeps the original start.
     */
    public long keyPressTime;
    /**
     * True once the board action for the current hold has fired, so that keyUp does not fire it a
     * second time.
     */
    public boolean repeatHandled = false;
    /**
     * Set by handleKey when called from keyDown, and cleared by keyUp. Stick moves pass false, so
     * they never start a hold.
     */
    public boolean keyHeld = false;

    /**
     * Carried by the RefreshViewEvent that reloadBoard posts.
     */
    public Coordinate selectedCoordinate = null;
    /**
     * Hold length in milliseconds from which a key counts as a long press. For example, a release
     * 350 ms after the press is long, and one after 200 ms is short.
     */
    public final long longPressDelay;

    /** The same screens and services under the names the actions and pages use. */
    public final app.analytics.FirebaseLogger analytics;
    /**
     * Set to the same object as analytics.
     */
    public final app.analytics.FirebaseLogger screenTracker;
    public final BoardController analysisScreen;
    public final TwoPlayerGameScreen twoPlayerMode;
    public final OnlineMenuScreen networkMode;
    /**
     * The UiFactory taken from slot 5 of the UI context factory during construction.
     */
    public final UiFactory resources;
    /** The online session network games start through. */
    public final OnlineSession gameSession;
    /** The cell of the focused selector, while one has focus. */
    public Coordinate focusedItem;

    /**
     * Collects actors as they gain focus, but only while keyboard mode is on or a controller is
     * connected. contains(actor, true) compares by identity, so each actor is added once however
     * often it regains focus.
     */
    @Override
    public void onFocusChanged(Actor actor) {
        if (actor != null) {
            if (game.keyboardMode.isEnabled() || controllerConnected) {
                if (!focusableActors.contains(actor, true)) focusableActors.add(actor);
            }
        }
    }

    /**
     * Turns stick and trigger movement into arrow or shoulder keys with a 0.6 dead zone. For
     * example, a left-stick X value of -0.8 becomes LEFT, while 0.5 does nothing. The key is
     * passed with repeated false, so it never starts a hold.
     */
    @Override
    public boolean axisMoved(Controller controller, int axisIndex, float value) {
        // Checked before anything else, so a stick held over the threshold produces one key per
        // 100 ms at most.
        if (System.currentTimeMillis() - lastAxisTime < 100) return false;

        boolean handled = false;
        if (axisIndex == controller.getMapping().axisLeftX || axisIndex == controller.getMapping().axisRightX) {
            if (value < -0.6f) { // left
                handled = handleKey(Input.Keys.LEFT, false);
            } else if (value > 0.6f) { // right
                handled = handleKey(Input.Keys.RIGHT, false);
            }
        } else if (axisIndex == controller.getMapping().axisLeftY || axisIndex == controller.getMapping().axisRightY) {
            if (value < -0.6f) { // up
                handled = handleKey(Input.Keys.UP, false);
            } else if (value > 0.6f) { // down
                handled = handleKey(Input.Keys.DOWN, false);
            }
        } else if (axisIndex == 4) {
            if (value > 0.6f) {
                handled = handleKey(Input.Keys.BUTTON_L2, false);
            }
        } else if (axisIndex == 5) {
            if (value > 0.6f) {
                handled = handleKey(Input.Keys.BUTTON_R2, false);
            }
        }

        // Updated only when a key was handled, so stick noise inside the dead zone does not delay
        // the next real move.
        if (handled) lastAxisTime = System.currentTimeMillis();
        return handled;
    }

    @Override
    public boolean buttonDown(Controller controller, int buttonIndex) {
        // Goes through keyDown rather than handleKey directly, so the inputEnabled gate and the
        // hold tracking apply to pad buttons too.
        return keyDown(mapControllerButton(controller, buttonIndex));
    }

    @Override
    public boolean buttonUp(Controller controller, int buttonIndex) {
        // Goes through keyUp, so releasing a pad button finishes a hold just like releasing a
        // keyboard key.
        return keyUp(mapControllerButton(controller, buttonIndex));
    }

    // Translates controller buttons into the key codes handled by handleKey.
    public static int mapControllerButton(Controller controller, int buttonIndex) {
        if (buttonIndex == controller.getMapping().buttonDpadDown) return Input.Keys.DOWN;
        if (buttonIndex == controller.getMapping().buttonDpadUp) return Input.Keys.UP;
        if (buttonIndex == controller.getMapping().buttonDpadLeft) return Input.Keys.LEFT;
        if (buttonIndex == controller.getMapping().buttonDpadRight) return Input.Keys.RIGHT;

        // A and both stick clicks all map to ENTER, the confirm key that handleBoardKey acts on.
        if (buttonIndex == controller.getMapping().buttonA) return Input.Keys.ENTER;
        if (buttonIndex == controller.getMapping().buttonLeftStick) return Input.Keys.ENTER;
        if (buttonIndex == controller.getMapping().buttonRightStick) return Input.Keys.ENTER;

        if (buttonIndex == controller.getMapping().buttonStart) return Input.Keys.MENU;
        if (buttonIndex == controller.getMapping().buttonBack) return Input.Keys.ESCAPE;
        if (buttonIndex == controller.getMapping().buttonL1) return Input.Keys.BUTTON_L1;
        if (buttonIndex == controller.getMapping().buttonR1) return Input.Keys.BUTTON_R1;
        if (buttonIndex == controller.getMapping().buttonL2) return Input.Keys.BUTTON_L2;
        if (buttonIndex == controller.getMapping().buttonR2) return Input.Keys.BUTTON_R2;

        // B becomes Z, which is undo (handleBack) on the board page and "close page" elsewhere. Y
        // becomes R (restart) and X becomes N.
        if (buttonIndex == controller.getMapping().buttonB) return Input.Keys.Z;
        if (buttonIndex == controller.getMapping().buttonY) return Input.Keys.R;
        if (buttonIndex == controller.getMapping().buttonX) return Input.Keys.N;

        return buttonIndex;
    }

    /**
     * The runnable and title go into a TaskRunnable2 (its yes/no confirm) that runs on the Android activity's UI
     * thread.
     */
    public final void postToUiThread(Runnable runnable, String title) {
        ActivityContext activityContext = game.activityContext;
        TaskRunnable2 task = new TaskRunnable2(activityContext, title, runnable);
        // The task is posted with runOnUiThread because Android dialogs must be built on the
        // activity's UI thread, not on the thread that renders the game.
        activityContext.activity.runOnUiThread(task);
    }

    /**
     * Posts a ViewRunnable wrapping the dialog configuration to the activity's UI thread.
     * handleBack reaches this method through the undo offer's host to show the undo dialog.
     */
    public final void showDialog(ServiceConfig dialog) {
        ActivityContext activityContext = game.activityContext;
        ViewRunnable task = new ViewRunnable(1, activityContext, dialog);
        activityContext.activity.runOnUiThread(task);
    }

    /**
     * Moves keyboard or pad focus in the direction of keyCode. It returns false when nothing has
     * focus or when findNextActor finds no neighbour, and otherwise returns what setFocus reports.
     */
    @Override
    public boolean moveFocus(int keyCode) {
        if (focusedActor == null) {
            return false;
        }
        Actor next = findNextActor(keyCode);
        for (Actor current = focusedActor; current != null; current = current.getParent()) {
        }
        if (next != null) {
            return setFocus(next);
        }
        return false;
    }

    /**
     * Called when a pad is plugged in. The connection work is queued on the UI runner under the
     * label "Controller", the connected flag is set, every ScalingSelectBox is switched to click
     * listeners through a static flag, and listeners are told through a ControllerConnectedEvent.
     */
    @Override
    public void connected(Controller controller) {
        GameServices game = this.game;
        game.uiRunner.run(
                new ViewRunnable(6, this, controller),
                "Controller");
        controllerConnected = true;
        ScalingSelectBox.useClickListener = true;
        game.eventBus.dispatch(new ControllerConnectedEvent());
        // The log line is wrapped in a try block so that a RuntimeException from reading the
        // controller name cannot escape the listener callback.
        try {
            logger.info("Game controller connected, controller = " + controller.getName());
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

    @Override
    public void disconnected(Controller controller) {
        try {
            // The flag is recomputed from the pads still present, so unplugging one of two pads
            // leaves it true. The static select-box switch is not turned back.
            controllerConnected = !Controllers.getControllers().isEmpty();
            logger.info("Game controller disconnected, current status = " + controllerConnected + ", controller = "
                    + controller.getName());
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

    // Gesture handling methods
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        float clipScale = boardView.clipScale;
        touchDownX = x;
        touchDownY = y;
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        // The tap count and mouse button go to the ScreenCallback that handles the hit cell. No
        // editor callback is passed, so taps do nothing on the editor page.
        return dispatchTouchToBoard(x, y, new ScreenCallback(this, count, button), null, false);
    }

    @Override
    public boolean longPress(float x, float y) {
        // Uses the ScreenCallback form built from this screen and 4 as the action for the pressed
        // cell.
        return dispatchTouchToBoard(x, y, new ScreenCallback(this, 4), null, false);
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // Swipes only act on the board page. The swipe is anchored at the recorded touch-down
        // point and carries the velocities into a SwipeHandler.
        if (peekScreen() != mainMenu) return false;
        return dispatchTouchToBoard(
                touchDownX,
                touchDownY,
                new SwipeHandler(this, velocityX, velocityY),
                null,
                false);
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        // Only refreshes the board view while the board page is showing, and returns false so the
        // pan is never consumed.
        if (peekScreen() != mainMenu) return false;
        refreshBoard();
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        GameServices game = this.game;
        // A follow-up action runs 0.15 s after the pan ends. Meanwhile the hover cell and
        // selection marker are cleared, so no highlight stays on the board after a drag.
        game.scheduler.schedule(new ScreenActionRunner(this, 11), 0.15f);
        if (inputEnabled) {
            BoardInput boardInput = game.boardInput;
            boardInput.hoverCoordinate = null;
            SelectionOverlay overlay = boardInput.overlay;
            overlay.marker.setVisible(false);
            overlay.target = null;
        }
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        // Returns false so the zoom is not consumed and the event keeps going down the chain.
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        if (peekScreen() != mainMenu) return false;
        refreshBoard();
        return false;
    }

    @Override
    public void pinchStop() {
        // Schedules a follow-up 0.15 s later, the same delay panStop uses, and refreshes the board
        // at once.
        game.scheduler.schedule(new ScreenActionRunner(this, 0), 0.15f);
        refreshBoard();
    }

    /**
     * Lays out the screen after a size or inset change. For example, a 1080×1920 world with 100
     * top and 50 bottom insets gives a 1080×1770 group placed at (0, 50). The measured layout is
     * then stored, passed to the UI context and to every registered page, and the three boards are
     * resized before the board is reloaded.
     */
    @Override
    public void initialize() {
        Viewport viewport = this.viewport;
        float width = viewport.getWorldWidth() - (insets.left + insets.right);
        float height = viewport.getWorldHeight() - (insets.top + insets.bottom);
        Actor screenGroup = this.screenGroup;
        screenGroup.setSize(width, height);
        screenGroup.setPosition(insets.left, insets.bottom);

        GameServices game = this.game;
        // With no game services there is nothing to propagate, so only the group's own size and
        // position are set.
        if (game == null) return;
        LayoutSize layout = LayoutUtil.measure(screenGroup);
        Holder layoutHolder = game.layoutHolder;
        // The layout is stored before the pages resize, so any page that reads the holder during
        // its resize sees the new size.
        layoutHolder.value = layout;

        Object background = game.uiContextHolder.value;
        if (background != null) {
            ((LayoutAware) background).onLayoutChanged();
        }

        for (BaseScreen screen : registered)
            screen.resize(layout);

        // All three boards are told about the new size, and reloadBoard then redraws the current
        // position at that size.
        boardView.sizeChanged();
        boardViewSecond.sizeChanged();
        boardViewThird.sizeChanged();
        reloadBoard();
    }

    /**
     * Reads the current pad list. Finding one or more pads logs each name, switches select boxes
     * to click listeners and dispatches ControllerConnectedEvent; finding none sets the flag
     * false. If querying throws a RuntimeException, the flag keeps its previous value and the
     * failure is logged.
     */
    public final void checkControllers() {
        try {
            var controllers = Controllers.getControllers();
            var hasController = !controllers.isEmpty();
            controllerConnected = hasController;
            if (hasController) {
                logger.info("Game controller detected, number of controllers = " + Controllers.getControllers().size);
                for (Controller controller : controllers) logger.info("Controller name: " + controller.getName());

                ScalingSelectBox.useClickListener = true;
                game.eventBus.dispatch(new ControllerConnectedEvent());
            }
        } catch (RuntimeException e) {
            logger.info("Fail to determine game controller status %s", e.getMessage());
        }
    }

    /**
     * Maps a screen point to a board cell and hands it on. The callback is used on the board page
     * and screenCallback on the editor page. With dragged true, the callback also runs when the
     * point misses every cell, receiving a null cell. The method returns true only when a cell was
     * hit, which lets callers pass misses on to the stage.
     */
    public final boolean dispatchTouchToBoard(float x, float y, CoordinateListener callback, ScreenCallback screenCallback,
            boolean dragged) {
        BaseScreen current = peekScreen();
        if (!inputEnabled) return false;

        var board = boardView;

        if (current == mainMenu) {
            boolean modalVisible = false;
            // Any Dialog among the stage's actors blocks board input. The method then returns
            // false, so the dialog receives the touch through the stage instead.
            for (var actor : getActors()) {
                if (actor instanceof Dialog) {
                    modalVisible = true;
                    break;
                }
            }
            if (!modalVisible) {
                var screenCoordinates = new Vector2(x, y);
                // Screen coordinates are converted into the board's local space, which is the
                // space cellAt measures cells in.
                var tableCoordinates = board.screenToLocalCoordinates(screenCoordinates);
                Cell cell = cellAt(tableCoordinates);
                if ((cell != null) || dragged) {
                    callback.accept(cell, new CellPosition(tableCoordinates.x, tableCoordinates.y));
                }

                // Reports a hit only for a real cell, even when the callback ran with a null cell
                // during a drag.
                return cell != null;
            }
        }

        if (current == board2Holder) {
            // Only touchUp passes an editor callback, so the editor selects a cell on release and
            // ignores touch-down, tap and drag.
            if (screenCallback != null) {
                var screenCoordinates = new Vector2(x, y);
                // The editor's own board view converts the point, matching the view that cellAt
                // picks when the editor is on top.
                var tableCoordinates = boardViewSecond.screenToLocalCoordinates(screenCoordinates);
                Cell cell = cellAt(tableCoordinates);
                if (cell != null || dragged) {
                    screenCallback.screen.board2Holder.select(cell);
                }
                if (cell != null) return true;
            }
        }

        return false;
    }

    /**
     * Board first, stage second. Because the condition short-circuits, super.touchDown only runs
     * when no board cell was hit, and the method returns true if either one took the touch.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!inputEnabled) return false;

        if (!dispatchTouchToBoard(
                screenX, screenY,
                new ScreenCallback(this, button, 2, (byte) 0),
                null,
                false) && !super.touchDown(screenX, screenY, pointer, button)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!inputEnabled) return false;

        // The board is refreshed before the release is dispatched. dragged is true so that a
        // release off the board still reaches the callback with a null cell and can end a drag
        // cleanly.
        refreshBoard();
        if (!dispatchTouchToBoard(
                screenX, screenY,
                new ScreenCallback(this, button, 0, (byte) 0),
                new ScreenCallback(this, 1),
                true) && !super.touchUp(screenX, screenY, pointer, button)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (!inputEnabled) return false;

        final float fScreenX = screenX;
        final float fScreenY = screenY;
        // Every drag position is published on the touch event bus before any hit testing, so
        // listeners see positions even outside the board.
        game.touchEvents.dispatch(new PositionEvent(fScreenX, fScreenY));

        var c = game.boardInput;
        // Drag points go to the board input's onDrag handler. dragged is true, so leaving the
        // board reports a null cell instead of silence.
        if (!dispatchTouchToBoard(
                fScreenX, fScreenY,
                c::onDrag,
                null,
                true) && !super.touchDragged(screenX, screenY, pointer)) {
            return false;
        }

        return true;
    }

    // Key handling methods
    @Override
    public boolean keyDown(int keycode) {
        if (!inputEnabled) return false;
        return handleKey(keycode, true);
    }

    /**
     * Runs the key dispatch. A key arriving within 150 ms of the last handled one is dropped; for
     * example, a press at 100 ms after the previous one is ignored. Board-page shortcuts are
     * checked first, then close/menu keys, then back keys, and every other key goes to key
     * listeners, hold detection and the stage. Only handled keys move lastKeyTime forward.
     */
    public final boolean handleKey(int keycode, boolean repeated) {
        if (System.currentTimeMillis() - lastKeyTime < 150) return false;
        // A new hold starts only when none is in progress, so repeat events keep the first press
        // time and the repeat guard.
        if (!keyHeld) {
            keyPressTime = System.currentTimeMillis();
            repeatHandled = false;
        }
        if (repeated) keyHeld = true;

        BaseScreen current = peekScreen();
        boolean handled = true;
        MainScreen mainMenu = this.mainMenu;
        GameServices game = this.game;

        // N is swallowed while the board page is busy. It still counts as handled, so it restarts
        // the 150 ms throttle.
        if (keycode == Input.Keys.N && current == mainMenu && mainMenu.busy) {
            // ignored while the main screen is busy
        } else if (keycode == Input.Keys.M && current == mainMenu) {
            toggleMute();
        } else if ((keycode == Input.Keys.BUTTON_L2 || keycode == Input.Keys.F4) && current == mainMenu) {
            // L2 or F4 on the board opens the one-player setup with no title.
            showSaveLoadMenu(null);
        } else if ((keycode == Input.Keys.BUTTON_R2 || keycode == Input.Keys.F5) && current == mainMenu) {
            TwoPlayerGameScreen modeScreen = this.modeScreen;
            // The two-player page takes the current settings only when they are TWO_PLAYER;
            // otherwise it keeps its own values. Its title is always cleared before it is pushed.
            TwoPlayerBoardGameSettings settings = game.settingsProvider.current();
            if (settings.getType() == GameSettingsType.TWO_PLAYER) {
                modeScreen.applySettings(settings);
            }
            modeScreen.title = null;
            pushScreen(modeScreen);
        } else if ((keycode == Input.Keys.BUTTON_L1 || keycode == Input.Keys.F7) && current == mainMenu) {
            PieceSetChooserScreen endMenu = endScreen;
            endMenu.refreshTexts();
            pushScreen(endMenu);
        } else if ((keycode == Input.Keys.BUTTON_R1 || keycode == Input.Keys.F8) && current == mainMenu) {
            BoardChooserScreen promotionMenu = promotionScreen;
            promotionMenu.refreshTexts();
            pushScreen(promotionMenu);
        } else if ((keycode == Input.Keys.R || keycode == Input.Keys.F3) && current == mainMenu) {
            resumeOrStartGame();
        } else if (keycode == Input.Keys.F1 && current == mainMenu) {
            showHelp();
        } else if (keycode == Input.Keys.Z && current == mainMenu) {
            handleBack();
        } else if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BUTTON_MODE
                || keycode == Input.Keys.BUTTON_START || keycode == Input.Keys.F10 || keycode == Input.Keys.MENU
                || keycode == Input.Keys.BUTTON_SELECT || keycode == Input.Keys.Z
                || keycode == Input.Keys.BUTTON_L1 || keycode == Input.Keys.BUTTON_R1
                || keycode == Input.Keys.BUTTON_L2 || keycode == Input.Keys.BUTTON_R2) {
            if (current != mainMenu) popScreen();
            else startGame();
        } else if (keycode == Input.Keys.BACK || keycode == Input.Keys.BUTTON_B) {
            if (current != mainMenu) {
                popScreen();
            } else {
                // Back on the board asks "Exit game?" on the UI thread, and the ScreenActionRunner
                // runs only if the player confirms.
                String title = game.translator.translate("Exit game?");
                postToUiThread(new ScreenActionRunner(this, 3), title);
            }
        } else {
            // Listeners see every key that is not a shortcut, before hold detection runs.
            for (KeyHandler l : (Set<KeyHandler>) game.keyListeners) {
                l.onKeyDown(keycode);
            }
            // Fires the long-press board action during the hold once longPressDelay has passed.
            // For example, a hold that began at t and is seen again at t+350 ms fires once, and
            // repeatHandled keeps keyUp from firing it again.
            if (System.currentTimeMillis() - keyPressTime >= longPressDelay && !repeatHandled) {
                repeatHandled = handleBoardKey(keycode, true);
            }
            // A KeyHoldRunnable for this key is scheduled 0.2 s later. The stage then gets the key
            // for focus navigation, and its result decides whether the key counts as handled.
            var holdRunnable = new KeyHoldRunnable(this, keycode, repeated);
            game.scheduler.schedule(holdRunnable, 0.2f);
            handled = super.keyDown(keycode);
            var a = (Highlightable) focusedActor;
            if (a != null && a instanceof SelectorImage) {
                SelectorImage p = (SelectorImage) a;
                if (inputEnabled) {
                    game.boardInput.getClass();
                }
            }
        }
        if (handled) lastKeyTime = System.currentTimeMillis();

        return handled;
    }

    /**
     * Acts only when the focused actor is a SelectorImage, using that selector's coordinate.
     * Confirm keys and X, Y and volume keys select the cell or restart a finished game; any other
     * key returns false, which leaves repeatHandled false during a hold.
     */
    public final boolean handleBoardKey(int keyCode, boolean longPress) {
        Highlightable selector = (Highlightable) focusedActor;
        if (selector == null || !(selector instanceof SelectorImage)) return false;
        SelectorImage mc = (SelectorImage) selector;
        BoardController screen = board2Holder;
        final Coordinate index = mc.coordinate;
        var game = this.game;
        if (keyCode == Input.Keys.ENTER || keyCode == Input.Keys.CENTER
                || keyCode == Input.Keys.BUTTON_A
                || keyCode == Input.Keys.NUMPAD_ENTER
                || keyCode == Input.Keys.SPACE) {

            // A long confirm on a finished game starts a new one. Otherwise the cell is selected
            // in the editor when the editor is on top, or on the board.
            if (longPress && game.gameStatus.isOver()) {
                resumeOrStartGame();
            } else if (peekScreen() == screen && screen != null) {
                screen.select(index);
            } else {
                if (inputEnabled) {
                    // On the board, a short confirm while the page is busy and the game is over
                    // first restarts, then selects the cell.
                    if (mainMenu.busy && game.gameStatus.isOver()) resumeOrStartGame();
                    game.boardInput.select(index);
                }
            }
        } else if (keyCode == Input.Keys.SPACE
                || keyCode == Input.Keys.BUTTON_X || keyCode == Input.Keys.BUTTON_Y
                || keyCode == Input.Keys.VOLUME_UP
                || keyCode == Input.Keys.VOLUME_DOWN) {
            if (game.gameStatus.isOver()) {
                resumeOrStartGame();
            } else if (peekScreen() == screen && screen != null) {
                screen.select(index);
            } else {
                if (inputEnabled) game.boardInput.select(index);
            }
        } else return false;

        return true;
    }

    /**
     * Passes the release to key listeners, then finishes a pending hold. For example, a press at
     * 1000 ms and release at 1200 ms is a short action (200 < 300), while a release at 1400 ms is
     * a long one. The stage gets the release last.
     */
    @Override
    public boolean keyUp(int keycode) {
        if (!inputEnabled) return false;

        for (KeyHandler l : (Set<KeyHandler>) game.keyListeners) {
            l.onKeyUp(keycode);
        }

        // The board action runs on release only when it did not already fire during the hold. The
        // hold flag is cleared in both cases.
        if (keyHeld) {
            if (!repeatHandled) {
                long holdDuration = System.currentTimeMillis() - keyPressTime;
                boolean isLongPress = holdDuration >= longPressDelay;
                handleBoardKey(keycode, isLongPress);
                keyHeld = false;
            }
            keyHeld = false;
        }

        return super.keyUp(keycode);
    }

    /**
     * Returns to the board and clears the session's menu-open flag. It does nothing when the board
     * is already on top.
     */
    public final void switchToMainMenu() {
        if (peekScreen() != mainMenu) {
            game.session.state.flags.menuOpen = false;
            popTo(mainMenu);
        }
    }

    /**
     * Opens the game menu, only from the board page. The menu-open flag is set and a TypeCodeEvent
     * with code 20 is dispatched before the push, so listeners react before the menu appears.
     */
    public final void startGame() {
        if (peekScreen() != mainMenu) return;
        GameServices g = game;
        g.session.state.flags.menuOpen = true;
        TypeCodeEvent event = new TypeCodeEvent(20);
        g.eventBus.dispatch(event);
        pushScreen(gameMenu);
    }

    /**
     * Opens the one-player setup page, filled from the current settings only when they are
     * ONE_PLAYER. A null title is passed through unchanged.
     */
    public final void showSaveLoadMenu(String title) {
        TwoPlayerBoardGameSettings settings = game.settingsProvider.current();
        if (settings.getType() == GameSettingsType.ONE_PLAYER) {
            settingsScreen.applySettings(settings);
        }
        settingsScreen.title = title;
        pushScreen(settingsScreen);
    }

    /**
     * Puts the chosen player on the AvatarChooserScreen and refreshes its texts before pushing it,
     * so the page opens showing that player.
     */
    public final void showResults(PlayerType offer) {
        AvatarChooserScreen screen;
        screen = drawScreen;
        screen.selectedPlayer = offer;
        screen.refreshTexts();
        pushScreen(screen);
    }

    /**
     * Builds a snapshot of the running game and opens either the signed-in service's snapshot UI
     * or the local slot page. It does nothing unless the game menu or board is on top or the stack
     * is empty. The description is the level text plus the move count; for example, a two-player
     * game after 14 moves gives "2 Players (14)".
     */
    public final void saveOrLoadGame(boolean load) {
        if (peekScreen() != gameMenu && peekScreen() != mainMenu && peekScreen() != null)
            return;
        Trace.mark("GameServices Save/Load Game");

        GameServices g = game;
        SaveController controller = g.saveController;
        GameContext context = controller.context;
        ActiveGame state = context.activeGame.get();

        StringBuilder level = new StringBuilder();
        // One player shows the star description. Two-player mode with one-player settings uses
        // stars only when the default configurator is in use, and the configurator's own text
        // otherwise.
        if (context.mode == PlayerMode.ONE_PLAYER) {
            level.append(state.settings.getDifficulty().getStarDescription());
        } else if (context.mode == PlayerMode.TWO_PLAYER) {
            if (state.settings.getType() == GameSettingsType.ONE_PLAYER) {
                AIDifficulty difficulty = state.settings.getDifficulty();
                AIDifficultyRenderingConfigurator configurator = context.difficultyRenderer;
                level.append(configurator instanceof DefaultAIDifficultyRenderingConfigurator
                        ? difficulty.getStarDescription() : configurator.getDescription(difficulty));
            } else if (state.settings.getType() == GameSettingsType.TWO_PLAYER) {
                level.append("2 Players");
            }
        }
        String description = level.append(" (").append(context.history.moves.size()).append(")").toString();
        // The encoded game goes into the request together with the local and cloud load callbacks
        // and the load flag, so whichever screen handles the request can load the result.
        byte[] snapshot = controller.encoder.encode();
        SnapshotContents snapshotContents = new SnapshotContents(description, snapshot);
        SaveLoadScreen saveLoadGameMenu = saveLoadMenu;
        ScreenActionRunner loadLocalData = new ScreenActionRunner(this, 7);
        ScreenCallback loadCloudData = new ScreenCallback(this, 3);
        SaveRequest data = new SaveRequest(
                snapshotContents,
                loadLocalData,
                loadCloudData,
                load);

        GameService auth = g.gameService;
        // When signed in, the service's snapshot screen takes the whole request and the local slot
        // page is not opened.
        if (auth.isSignedIn()) {
            if (!load) {
                g.saveHook.getClass();
            }
            auth.openSnapshots(data);
        } else {
            saveLoadGameMenu.request = data;
            String title;
            if (load) title = "Load Game";
            else title = "Save Game";

            String titleShort = saveLoadGameMenu.translator.translate(title);
            saveLoadGameMenu.titleLabel.setText(titleShort);
            // In load mode, a slot is enabled only if its preference key exists, and a slot whose
            // check throws stays disabled. In save mode, every slot is enabled so any slot can be
            // overwritten.
            for (int i = 0; i < saveLoadGameMenu.slotButtons.length; i++) {
                FadingTextButton b = saveLoadGameMenu.slotButtons[i];
                boolean enabled;
                if (saveLoadGameMenu.request.load) {
                    String buttonId = "Slot" + i;
                    SlotStorage storage = saveLoadGameMenu.storage;
                    enabled = false;
                    try {
                        enabled = storage.preferences.contains(SlotStorage.keyFor(buttonId));
                    } catch (RuntimeException e) {
                        // an unreadable slot stays disabled
                    }
                } else {
                    enabled = true;
                }
                b.setEnabledState(enabled);
            }
            saveLoadGameMenu.clipboardConfig.getClass();
            // The SFEN button is always shown disabled here, with the label "SFEN".
            FadingTextButton pasteButton = saveLoadGameMenu.sfenButton;
            pasteButton.setEnabledState(false);
            pasteButton.setText("SFEN");
            pushScreen(saveLoadGameMenu);
        }
    }

    /**
     * Pushes the tutorial page first and then dispatches an ActionCodeEvent with code 15.
     */
    public final void showHelp() {
        pushScreen(twoPlayerScreen);
        game.eventBus.dispatch(new ActionCodeEvent(15));
        twoPlayerScreen.getClass();
    }

    /**
     * Steps the game back and records the result. It does nothing for network games or while the
     * game lock is held. When a move is pending, it keeps undoing until a pending move appears
     * again, or resets when undo runs out. Otherwise it undoes one move and rewinds both clocks.
     * The board is reloaded after either path.
     */
    public final void autoSaveGame() {
        // Stamped before any early return, so even an undo that does nothing restarts the
        // 300-second window that handleBack checks.
        lastSaveTime = System.currentTimeMillis();
        GameFlowController controller = game.gameFlowController;
        ActiveGame state = controller.activeGame.get();
        if (state.settings.getType() == GameSettingsType.NETWORK) return;
        Holder loader = controller.lockHolder;

        if (((GameLock) loader.get()).isLocked()) return;

        GameFlow flow = controller.flow;
        UndoRecorder recorder = controller.undoRecorder;
        GameController gameController = controller.gameController;
        boolean hasYourTurnElement;
        // Example: with a move pending, the first undo succeeds; the loop finds no pending move
        // and undoes again; now a move is pending, so the loop stops after two undos.
        if (flow.hasPendingMove()) {
            hasYourTurnElement = gameController.undoMove();
            if (!hasYourTurnElement) return;

            boolean hasMyTurnElement;
            do {
                hasMyTurnElement = flow.hasPendingMove();
                if (!hasMyTurnElement) {
                    hasMyTurnElement = gameController.undoMove();
                    if (!hasMyTurnElement) {
                        // When no further undo is possible, the handler resets the game and the
                        // loop ends.
                        controller.resetHandler.reset();
                        break;
                    }
                } else {
                    controller.aiTurn.getClass();
                    break;
                }
            }
            while (true);
            // The recorder stores the new position, and the lock is marked as changed so that its
            // holder sees the edit.
            recorder.record();
            GameLock gameLock = (GameLock) loader.get();
            gameLock.changed = true;
        } else {
            hasYourTurnElement = gameController.undoMove();
            if (!hasYourTurnElement) return;

            state.firstTimer.rewind();
            state.secondTimer.rewind();
            recorder.record();
            GameLock gameLock = (GameLock) loader.get();
            gameLock.changed = true;
        }
        reloadBoard();
    }

    /**
     * Restores a game from saved bytes and reports success. The snapshot must not be null, because
     * its length is logged first. Bytes that fail to deserialize count as a failure, the same as a
     * load the manager rejects.
     */
    public final boolean loadGameData(byte[] snapshot) {
        boolean success = false;

        GameServices g = game;
        GameManager gameController = g.gameManager;

        Logger2 logger = gameController.logger;
        logger.debug("Attempt to load game data with size: " + snapshot.length);

        PayloadProvider provider = gameController.payloadProvider;
        provider.getClass();
        TwoPlayerBoardGameState state;
        try {
            state = (TwoPlayerBoardGameState) provider.deserializer.deserialize(snapshot);
        } catch (Exception e) {
            provider.logger.info("Failed to deserialize saved game: %s", e.getMessage());
            state = null;
        }

        if (state == null) {
            logger.info("Failed to parse loaded game.");
        } else {
            success = gameController.load(state);
        }

        EventBus bus = g.eventBus;
        // On success, the board is redrawn, the board page is cleared of its busy state and shown,
        // and a TypeCodeEvent with code 7 is sent. On failure, only a TypeCodeEvent with code 8 is
        // sent.
        if (success) {
            reloadBoard();
            MainScreen screen = mainMenu;
            screen.busy = false;
            screen.refresh();
            switchToMainMenu();
            TypeCodeEvent event = new TypeCodeEvent(7);
            bus.dispatch(event);
        } else {
            this.logger.debug("Game failed to load.");
            TypeCodeEvent event = new TypeCodeEvent(8);
            bus.dispatch(event);
        }

        return success;
    }

    /**
     * Returns the cell under a point in board-local space, or null. NaN coordinates and points
     * outside the board (padding included, divided by clipScale) give null. The editor's board is
     * used when the editor is on top.
     */
    public final Cell cellAt(Vector2 localCoordinates) {
        if (Float.isNaN(localCoordinates.x)) return null;
        if (Float.isNaN(localCoordinates.y)) return null;

        float x = localCoordinates.x;
        float y = localCoordinates.y;
        BoardActor board = peekScreen() == board2Holder ? boardViewSecond : this.boardView;
        Vector2 actorCoordinates = new Vector2(board.getX() - board.sidePadding(), board.getY() - 0);
        actorCoordinates = board.parentToLocalCoordinates(actorCoordinates);

        float left = actorCoordinates.x;
        float bottom = actorCoordinates.y;

        boolean isValidX = (left <= x && x <= left + (board.sidePadding() * 2 + board.getWidth()) / board.clipScale);
        boolean isValidY = (bottom <= y && y <= bottom + (board.getHeight() + 0) / board.clipScale);
        if (!isValidX || !isValidY) return null;

        LayoutHolder layout = board.layout;
        var metrics = layout.metrics;

        var menu = layout.cellSize;
        // Half of the padding rows or columns sits before the first cell. For example, with
        // 100-wide cells and 1 padding column, offsetCol is 50, so x = 260 gives gridCol 2.1 and
        // column 2.
        float offsetCol = (metrics.paddingColumns * menu.width) / 2;
        float offsetRow = (metrics.paddingRows * menu.height) / 2;
        float gridRow = (y - offsetRow) / menu.height;
        float gridCol = (x - offsetCol) / menu.width;
        int row = (int) Math.floor(gridRow);
        int col = (int) Math.floor(gridCol);
        // positions slightly outside the grid snap to the nearest edge cell
        if (gridRow >= board.dimension.getNumberOfRows() && gridRow <= board.dimension.getNumberOfRows() + 0.4f)
            row = board.dimension.getNumberOfRows() - 1;
        else if (-0.4f <= gridRow && gridRow <= 0) row = 0;
        if (gridCol >= board.dimension.getNumberOfColumns() && gridCol <= board.dimension.getNumberOfColumns() + 0.4f)
            col = board.dimension.getNumberOfColumns() - 1;
        else if (-0.4f <= gridCol && gridCol <= 0) col = 0;

        // The final range checks catch anything the snapping left outside the grid, such as points
        // more than 0.4 of a cell beyond an edge.
        Cell cell = Cell.of(row, col);
        var d = board.dimension;

        if (cell.getRow() < 0 || cell.getRow() >= d.getNumberOfRows()) return null;
        if (cell.getColumn() < 0 || cell.getColumn() >= d.getNumberOfColumns()) return null;

        return cell;
    }

    /**
     * Logs a preset start position when the settings carry one, then starts with no screen title
     * and no match configuration.
     */
    public final void startNewGame(TwoPlayerBoardGameSettings settings) {
        if (settings.getState() != null)
            logger.debug("New game with state %s", settings.getState());
        startGameWithSettings(settings, null, null, false);
    }

    /**
     * Returns to the board page, clears the busy and menu-open states, configures the engine with
     * the options, and only then starts the game manager with the options, their time profile, the
     * match data and the title.
     */
    public final void startGameWithSettings(TwoPlayerBoardGameSettings options, String screenTitle, MatchConfig data,
            boolean isPasswordHidden) {
        final MainScreen menu = mainMenu;

        menu.busy = false;
        menu.refresh();
        popTo(menu);
        GameServices g = game;
        g.session.state.flags.menuOpen = false;
        GameManager value = g.gameManager;
        GameController engine = value.gameController;
        engine.getClass();
        ClockFormat clockFormat = ClockFormats.DEFAULT;
        ClockStyle clockStyle = ClockStyle.STANDARD;
        engine.configure(options);
        value.start(options, options.getMutableTimeProfile(), data, screenTitle);

        // The board is reloaded before NewGameEvent is sent, so listeners see the new position.
        // The pad check then runs again and re-announces any connected controller.
        reloadBoard();
        g.eventBus.dispatch(new NewGameEvent());

        checkControllers();
    }

    /**
     * Re-syncs all board views with the game model. It does nothing while input is disabled. It
     * refreshes the menu status, clears the hover cell and marker, applies the grid dimension to
     * every board and to the editor and board page when it changed, draws the current position,
     * and resets focus.
     */
    public final void reloadBoard() {
        if (!inputEnabled) return;
        refreshMenu();
        GameServices game = this.game;
        BoardInput c = game.boardInput;
        c.hoverCoordinate = null;
        SelectionOverlay overlay = c.overlay;
        overlay.marker.setVisible(false);
        overlay.target = null;

        // The grid dimension comes from the model held in modelRef, while the pieces drawn below
        // come from the model in currentModel.
        Dimension gridSize = ((GameModel) game.modelRef.ref.value).position.pieces.dimension;
        BoardActor board = boardView;
        board.setDimension(gridSize);
        boardViewSecond.setDimension(gridSize);
        boardViewThird.setDimension(gridSize);

        BoardController board2Holder = this.board2Holder;
        if (board2Holder != null) {
            if (!board2Holder.dimension.equals(gridSize)) {
                board2Holder.dimension = gridSize;
                board2Holder.palette.getClass();
            }
        }

        MainScreen mainScreen = mainMenu;
        // The board page re-lays itself out only when the dimension really changed, which avoids a
        // resize on every reload.
        if (!ObjectUtils.equal(gridSize, mainScreen.dimension)) {
            mainScreen.dimension = gridSize;
            mainScreen.resize(mainScreen.screenSize);
            mainScreen.refresh();
        }

        board.setState(((GameModel) game.currentModel.value).position);

        refreshBoard();
        // Focus is dropped and the focus list emptied, because the old cell selectors no longer
        // match the redrawn board.
        setFocus(null);
        focusableActors.clear();

        // The event carries the selected coordinate and is posted sticky on the game event bus,
        // rather than dispatched.
        RefreshViewEvent event = new RefreshViewEvent(selectedCoordinate);
        game.eventBus.postSticky(event);
        // Every board's cells took the event, hidden boards too: the focus goes to the shown one.
        focusInitial();
    }

    /**
     * Starts a new game from the current settings. Nothing happens while input is disabled, for
     * network games, or while the board page is busy.
     */
    public final void resumeOrStartGame() {
        if (!inputEnabled) return;
        if (game.settingsProvider.current().getType() == GameSettingsType.NETWORK) return;
        MainScreen menuScreen = mainMenu;
        if (menuScreen.busy) menuScreen.getClass();
        else startNewGame(game.settingsProvider.current());
    }

    /**
     * Undo entry point. A running demo blocks it with a message. Otherwise an ActionCodeEvent with
     * code 18 is sent, and either the undo offer dialog is shown or autoSaveGame undoes at once.
     */
    public final void handleBack() {
        if (!inputEnabled) return;

        GameServices g = game;
        DemoScript engine = g.demoScript;
        if (engine.active) {
            engine.showLockedMessage(this);
            return;
        }

        ActionCodeEvent event = new ActionCodeEvent(18);
        g.eventBus.dispatch(event);

        // The offer appears only when all of these hold: undo is not unlocked, the last undo was
        // under 300 s ago, undo is not unlimited, the license is not PAID, and the platform is not
        // HTML. For example, undos at t and t+120 s show the offer, while an undo at t+301 s goes
        // straight through.
        if (!g.undoUnlocked.get() && System.currentTimeMillis() - lastSaveTime < 300 * 1000
                && !g.unlimitedUndo.get() && g.licenseState != LicenseType.PAID
                && g.platform != Platform.HTML) {
            ScreenActionRunner undoAction = new ScreenActionRunner(this, 6);
            UndoOffer offer = g.undoOffer;
            Q_2 offerAction = new Q_2(offer, undoAction, 3, false);
            // 3: watch an ad, 2: share with friends, 1: upgrade
            int option;
            // The first available choice wins, in the order ad, share, upgrade.
            if (offer.adAvailable.get()) {
                option = 3;
            } else if (offer.shareAvailable.get()) {
                option = 2;
            } else {
                option = 1;
            }
            // When the choice is an ad that is set to auto-play, the offer action runs straight
            // away and no dialog is shown.
            if (option == 3 && offer.autoPlayAd.get()) {
                offerAction.run();
                return;
            }
            Skin2 translator = offer.translator;
            String popupStr = translator.translate("Undo again?");
            ServiceConfig dialog = new ServiceConfig(popupStr);
            // The ordinal picks the button label: index 0 gives "Watch Ad", 1 gives "Share with
            // Friends" and 2 gives "Upgrade".
            int optionIndex = EnumOrdinals.of(option);
            String optionStr = translator.translate(optionIndex != 0 ? optionIndex != 1 ? optionIndex != 2 ? ""
                    : "Upgrade" : "Share with Friends" : "Watch Ad");
            // The accept button runs the offer action for the chosen option, and "Maybe later"
            // dismisses it. The dialog is shown through the offer's host, which the constructor
            // registered as this screen.
            UndoOfferAction accept = new UndoOfferAction(offer, option, 0, offerAction);
            dialog.addButton(new DialogButton(accept, optionStr));
            String laterStr = translator.translate("Maybe later");
            UndoOfferDismiss dismiss = new UndoOfferDismiss(offer, 1);
            dialog.addButton(new DialogButton(dismiss, laterStr));
            ((GameScreen) (GameHost) offer.host.get()).showDialog(dialog);
        } else {
            autoSaveGame();
        }
    }

    /**
     * Sets the board page status from the online session: 1 when the current game has no online
     * match, 3 when the match is over, and 2 while it is still running. The board is refreshed
     * afterwards.
     */
    public final void refreshMenu() {
        GameServices game = this.game;

        int colorId;
        // The opponent is the online match of the current game: none for a game on this device.
        var current = game.gameSession.game;
        var value = current == null ? null : current.boardCallback;
        if (value == null) colorId = 1;
        else {
            var authenticator = game.gameStatus;
            if (authenticator.isOver()) colorId = 3;
            else colorId = 2;
        }
        mainMenu.setStatus(colorId);

        refreshBoard();
    }

    /**
     * Does nothing on the web platform; on other platforms it only checks that the zoom object is
     * present.
     */
    public final void refreshBoard() {
        GameServices g = game;
        var platform = g.platform;
        var activeTarget = platform.isWeb();
        if (activeTarget) return;

        g.zoom.getClass();
    }

    /**
     * Shows one of two icons on the game menu's mute label, depending on whether sound is
     * currently muted.
     */
    public final void updateMuteLabel() {
        GameServices g = game;
        boolean muted = g.soundSettings.isMuted();
        gameMenu.muteLabel.setText(muted ? Icons.get(24) : Icons.get(16));
    }

    /**
     * Flips the stored "mute" preference and flushes it, then updates the label. A demo blocks the
     * change with a message. A missing key counts as false, so the first toggle stores true.
     */
    public final void toggleMute() {
        DemoScript demo = game.demoScript;
        if (demo.active) {
            demo.showLockedMessage(this);
            return;
        }
        GameServices game = this.game;
        SoundSettings settings = game.soundSettings;
        settings.getClass();
        try {
            Preferences preferences = settings.preferences;
            preferences.putBoolean("mute", !preferences.getBoolean("mute", false));
            settings.preferences.flush();
            settings.isMuted();
        } catch (RuntimeException e) {
            // the mute preference could not be saved
        }
        updateMuteLabel();
    }

    /**
     * Builds every page in a fixed order. Each factory's providers are read one by one and
     * null-checked with their position number, and each finished page is registered. Conditional
     * pages are created only when leaderboards exist or the mode is two-player. Finally the event
     * bus and pad listeners are attached and the connected pads are checked.
     */
    public GameScreen(
            GameServices game,
            Viewport viewport,
            DimensionType dimensionType,
            Margins insets,
            Stage stage) {
        super(game.loggerFactory, game.appContext, viewport, insets);
        // Long presses start at 300 ms, and input stays off until it is enabled from outside this
        // constructor.
        this.longPressDelay = 300L;
        this.inputEnabled = false;

        this.game = game;
        this.logger = game.loggerFactory.getLogger(GameScreen.class);
        // The undo offer shows its dialog on this screen.
        game.undoOffer.host.register(this);

        // Measured once here and passed to every page constructor, so all pages start with the
        // same layout.
        LayoutSize layout = LayoutUtil.measure(screenGroup);
        game.layoutHolder.set(layout);

        // Fourteen UI context dependencies are read from numbered slots and checked in order. The
        // first null one fails its check with that slot's number.
        UiContextFactory screenFactory = game.uiContextModule.state;
        LoggerFactory loggerFactory = (LoggerFactory) screenFactory.slot1.get();
        UiContextFactory.checkNotNull(1, loggerFactory);
        EmptyMarker context = (EmptyMarker) screenFactory.slot2.get();
        UiContextFactory.checkNotNull(2, context);
        AssetManager assetManager = (AssetManager) screenFactory.slot3.get();
        UiContextFactory.checkNotNull(3, assetManager);
        Skin2 translator = (Skin2) screenFactory.slot4.get();
        UiContextFactory.checkNotNull(4, translator);
        UiFactory skin = (UiFactory) screenFactory.slot5.get();
        UiContextFactory.checkNotNull(5, skin);
        ThemeKey themeManager = (ThemeKey) screenFactory.slot6.get();
        UiContextFactory.checkNotNull(6, themeManager);
        CellFlipper soundPlayer = (CellFlipper) screenFactory.slot7.get();
        UiContextFactory.checkNotNull(7, soundPlayer);
        PanelSettings pieceTextures = (PanelSettings) screenFactory.slot8.get();
        UiContextFactory.checkNotNull(8, pieceTextures);
        IndexHolder pieceAnimator = (IndexHolder) screenFactory.slot9.get();
        UiContextFactory.checkNotNull(9, pieceAnimator);
        LoaderB holder = (LoaderB) screenFactory.slot10.get();
        UiContextFactory.checkNotNull(10, holder);
        EventBus uiEventBus = (EventBus) screenFactory.slot11.get();
        UiContextFactory.checkNotNull(11, uiEventBus);
        GameStateHolder sessionStore = (GameStateHolder) screenFactory.slot12.get();
        UiContextFactory.checkNotNull(12, sessionStore);
        ViewModelMap rulesPresenter = (ViewModelMap) screenFactory.slot13.get();
        UiContextFactory.checkNotNull(13, rulesPresenter);
        RankFinder appServices = (RankFinder) screenFactory.slot14.get();
        UiContextFactory.checkNotNull(14, appServices);

        GameInfoPanel gameContext = new GameInfoPanel(loggerFactory, context, assetManager, translator, skin, themeManager,
                soundPlayer, pieceTextures, pieceAnimator, holder, uiEventBus, sessionStore, rulesPresenter,
                appServices);
        // The shared GameInfoPanel is stored in the holder that initialize later notifies of
        // layout changes.
        game.uiContextHolder.set(gameContext);
        var texture = AssetLoader.load(game.assets, "background.jpg", Texture.class, true);
        final BackgroundImage backgroundImage = new BackgroundImage(texture);
        this.backgroundImage = backgroundImage;
        backgroundImage.setFillParent(true);
        backgroundImage.setScaling(Scaling.fill);
        // Added straight to the stage and moved behind everything, so it fills the window under
        // all pages.
        stage.addActor(backgroundImage);
        backgroundImage.toBack();

        app.ui2.GameContext boardTheme = game.boardTheme;
        Dimension dimension = (Dimension) dimensionType;
        // The main board is the only one built with the flag true; the second and third boards
        // pass false.
        BoardActor mainBoardView = new BoardActor(boardTheme, dimension, true);
        BoardSettings boardStyle = boardTheme.settings;
        boardStyle.getClass();
        boardView = mainBoardView;

        // Published so that other services can reach the main board view.
        game.boardViewHolder.set(boardView);

        MainScreenFactory mainMenuFactory = game.mainScreenFactory;
        LoggerFactory mainLoggerFactory = (LoggerFactory) mainMenuFactory.provider1.get();
        MainScreenFactory.checkNotNull(1, mainLoggerFactory);
        Provider platformProvider = mainMenuFactory.provider2;
        Platform mainPlatform = (Platform) platformProvider.get();
        MainScreenFactory.checkNotNull(2, mainPlatform);
        LicenseType mainLicenseState = (LicenseType) mainMenuFactory.provider3.get();
        MainScreenFactory.checkNotNull(3, mainLicenseState);
        UiFactory mainSkin = (UiFactory) mainMenuFactory.provider4.get();
        MainScreenFactory.checkNotNull(4, mainSkin);
        Dimension mainDimension = (Dimension) mainMenuFactory.provider5.get();
        MainScreenFactory.checkNotNull(5, mainDimension);
        StoreActions mainAnalytics = (StoreActions) mainMenuFactory.provider6.get();
        MainScreenFactory.checkNotNull(6, mainAnalytics);
        BoardGame mainGameModel = (BoardGame) mainMenuFactory.provider7.get();
        MainScreenFactory.checkNotNull(7, mainGameModel);
        // The platform provider is asked again for the eighth MainScreen argument.
        Platform mainPlatformAgain = (Platform) platformProvider.get();
        MainScreenFactory.checkNotNull(8, mainPlatformAgain);
        EventBus mainEventBus = (EventBus) mainMenuFactory.provider8.get();
        MainScreenFactory.checkNotNull(9, mainEventBus);
        OffsetHolder mainHighlighter = (OffsetHolder) mainMenuFactory.provider9.get();
        MainScreenFactory.checkNotNull(10, mainHighlighter);
        app.game.IndexHolder mainCapturedPieces = (app.game.IndexHolder) mainMenuFactory.provider10.get();
        MainScreenFactory.checkNotNull(11, mainCapturedPieces);
        BoardLayout mainPieceLocator = (BoardLayout) mainMenuFactory.provider11.get();
        MainScreenFactory.checkNotNull(12, mainPieceLocator);
        MenuState mainAnimator = (MenuState) mainMenuFactory.provider12.get();
        MainScreenFactory.checkNotNull(13, mainAnimator);
        MenuExtras mainTimerView = (MenuExtras) mainMenuFactory.provider13.get();
        MainScreenFactory.checkNotNull(14, mainTimerView);
        ActivityLauncher mainFeatureConfig = (ActivityLauncher) mainMenuFactory.provider14.get();
        MainScreenFactory.checkNotNull(15, mainFeatureConfig);
        NullCheckUtil mainHintSource = (NullCheckUtil) mainMenuFactory.provider15.get();
        MainScreenFactory.checkNotNull(16, mainHintSource);
        // Some providers are only checked for null, and their values are not passed to the page.
        MainScreenFactory.checkNotNull(17, (EventTracker) mainMenuFactory.provider16.get());
        Objects.requireNonNull(mainMenuFactory.provider17.get());
        // The board page gets this screen, the shared layout, the main board view and the info
        // panel, and is registered first.
        mainMenu = new MainScreen(mainLoggerFactory, mainPlatform, mainLicenseState, mainSkin, mainDimension,
                mainAnalytics, mainGameModel, mainPlatformAgain, mainEventBus, mainHighlighter, mainCapturedPieces,
                mainPieceLocator, mainAnimator, mainTimerView, mainFeatureConfig, mainHintSource, this, layout,
                boardView, gameContext);
        registerScreen(mainMenu);

        GameMenuFactory gameMenuFactory = game.gameMenuFactory;
        Skin2 menuTranslator = (Skin2) gameMenuFactory.translatorProvider.get();
        GameMenuFactory.checkNotNull(1, menuTranslator);
        UiFactory menuSkin = (UiFactory) gameMenuFactory.skinProvider.get();
        GameMenuFactory.checkNotNull(2, menuSkin);
        Platform menuPlatform = (Platform) gameMenuFactory.platformProvider.get();
        GameMenuFactory.checkNotNull(3, menuPlatform);
        Store menuHostConfig = (Store) gameMenuFactory.hostConfigProvider.get();
        GameMenuFactory.checkNotNull(4, menuHostConfig);
        PlayerMode menuPlayerMode = (PlayerMode) gameMenuFactory.playerModeProvider.get();
        GameMenuFactory.checkNotNull(5, menuPlayerMode);
        LicenseType menuLicenseState = (LicenseType) gameMenuFactory.licenseStateProvider.get();
        GameMenuFactory.checkNotNull(6, menuLicenseState);
        LoggerFactory menuLoggerFactory = (LoggerFactory) gameMenuFactory.loggerFactoryProvider.get();
        GameMenuFactory.checkNotNull(7, menuLoggerFactory);
        LeaderboardConfig menuStyle = (LeaderboardConfig) gameMenuFactory.menuStyleProvider.get();
        GameMenuFactory.checkNotNull(8, menuStyle);
        Selection menuLayout = (Selection) gameMenuFactory.menuLayoutProvider.get();
        GameMenuFactory.checkNotNull(9, menuLayout);
        FlagHolder menuButtons = (FlagHolder) gameMenuFactory.menuButtonsProvider.get();
        GameMenuFactory.checkNotNull(10, menuButtons);
        RunnableHolder menuDialogFactory = (RunnableHolder) gameMenuFactory.dialogFactoryProvider.get();
        GameMenuFactory.checkNotNull(11, menuDialogFactory);
        MainController menuTransitions = (MainController) gameMenuFactory.screenTransitionsProvider.get();
        GameMenuFactory.checkNotNull(12, menuTransitions);
        ScoreList menuMatchService = (ScoreList) gameMenuFactory.matchServiceProvider.get();
        GameMenuFactory.checkNotNull(13, menuMatchService);
        EmptyHolder3 menuTimerView = (EmptyHolder3) gameMenuFactory.timerViewProvider.get();
        GameMenuFactory.checkNotNull(14, menuTimerView);
        EntitlementId menuPremiumOffer = (EntitlementId) gameMenuFactory.premiumOfferProvider.get();
        GameMenuFactory.checkNotNull(15, menuPremiumOffer);
        AdFreeChecker menuStats = (AdFreeChecker) gameMenuFactory.statsRecorderProvider.get();
        GameMenuFactory.checkNotNull(16, menuStats);
        EventBus menuEventBus = (EventBus) gameMenuFactory.eventBusProvider.get();
        GameMenuFactory.checkNotNull(17, menuEventBus);
        DeviceDetector menuTracker = (DeviceDetector) gameMenuFactory.eventTrackerProvider.get();
        GameMenuFactory.checkNotNull(18, menuTracker);
        PurchaseManager purchaseManager = (PurchaseManager) gameMenuFactory.purchaseManagerProvider.get();
        GameMenuFactory.checkNotNull(19, purchaseManager);
        GameMenuFactory.checkNotNull(20, (RatingPrompt) gameMenuFactory.ratingPromptProvider.get());
        Locale locale = (Locale) gameMenuFactory.localeProvider.get();
        GameMenuFactory.checkNotNull(21, locale);
        DemoScript demoScript = (DemoScript) gameMenuFactory.demoScriptProvider.get();
        GameMenuFactory.checkNotNull(22, demoScript);
        GamesByPlatform menuMessages = (GamesByPlatform) gameMenuFactory.messageServiceProvider.get();
        GameMenuFactory.checkNotNull(23, menuMessages);
        gameMenu = new MainMenuScreen(menuTranslator, menuSkin, menuPlatform, menuHostConfig, menuPlayerMode,
                menuLicenseState, menuLoggerFactory, menuStyle, menuLayout, menuButtons, menuDialogFactory,
                menuTransitions, menuMatchService, menuTimerView, menuPremiumOffer, menuStats, menuEventBus,
                menuTracker, purchaseManager, locale, demoScript, menuMessages, this, layout);
        // Has to run after gameMenu is assigned, because it writes that menu's mute label.
        updateMuteLabel();
        registerScreen(gameMenu);

        HelpMenuFactory helpScreenFactory = game.helpMenuFactory;
        Skin2 helpTranslator = (Skin2) helpScreenFactory.first.get();
        HelpMenuFactory.checkNotNull(1, helpTranslator);
        UiFactory helpSkin = (UiFactory) helpScreenFactory.second.get();
        HelpMenuFactory.checkNotNull(2, helpSkin);
        helpMenu = new OnlineMenuScreen(helpTranslator, helpSkin, this, layout);
        registerScreen(helpMenu);

        NewGameMenuFactory newGameScreenFactory = game.newGameMenuFactory;
        LoggerFactory newGameLoggerFactory = (LoggerFactory) newGameScreenFactory.firstDependency.get();
        NewGameMenuFactory.checkNotNull(1, newGameLoggerFactory);
        Skin2 newGameTranslator = (Skin2) newGameScreenFactory.secondDependency.get();
        NewGameMenuFactory.checkNotNull(2, newGameTranslator);
        UiFactory newGameSkin = (UiFactory) newGameScreenFactory.thirdDependency.get();
        NewGameMenuFactory.checkNotNull(3, newGameSkin);
        SettingsHost newGameCatalog = (SettingsHost) newGameScreenFactory.fourthDependency.get();
        NewGameMenuFactory.checkNotNull(4, newGameCatalog);
        MenuStyle newGameCodec = (MenuStyle) newGameScreenFactory.fifthDependency.get();
        NewGameMenuFactory.checkNotNull(5, newGameCodec);
        newGameMenu = new NewGameMenu(newGameLoggerFactory, newGameTranslator, newGameSkin, newGameCatalog,
                newGameCodec, this, layout);
        registerScreen(newGameMenu);

        // The settings screen factory is reached through the settings module's model.
        game.settingsScreenModule.getClass();
        SettingsScreenFactory settingsScreenFactory = game.settingsScreenModule.model;
        Skin2 settingsTranslator = (Skin2) settingsScreenFactory.firstDependency.get();
        SettingsScreenFactory.checkNotNull(1, settingsTranslator);
        UiFactory settingsSkin = (UiFactory) settingsScreenFactory.secondDependency.get();
        SettingsScreenFactory.checkNotNull(2, settingsSkin);
        EmptyMarker settingsMarker = (EmptyMarker) settingsScreenFactory.thirdDependency.get();
        SettingsScreenFactory.checkNotNull(3, settingsMarker);
        GameVariant settingsLicenseChecker = (GameVariant) settingsScreenFactory.fourthDependency.get();
        SettingsScreenFactory.checkNotNull(4, settingsLicenseChecker);
        PlayerMode settingsPlayerMode = (PlayerMode) settingsScreenFactory.fifthDependency.get();
        SettingsScreenFactory.checkNotNull(5, settingsPlayerMode);
        DataSource settingsMatchService = (DataSource) settingsScreenFactory.sixthDependency.get();
        SettingsScreenFactory.checkNotNull(6, settingsMatchService);
        AIDifficultyRenderingConfigurator configurator =
                (AIDifficultyRenderingConfigurator) settingsScreenFactory.seventhDependency.get();
        SettingsScreenFactory.checkNotNull(7, configurator);
        settingsScreen = new OnePlayerSetupScreen(settingsTranslator, settingsSkin, settingsMarker, settingsLicenseChecker,
                settingsPlayerMode, settingsMatchService, configurator, this, layout);
        registerScreen(settingsScreen);

        ModeScreenFactory modeScreenFactory = game.modeScreenFactory;
        Skin2 modeTranslator = (Skin2) modeScreenFactory.first.get();
        ModeScreenFactory.checkNotNull(1, modeTranslator);
        UiFactory modeSkin = (UiFactory) modeScreenFactory.second.get();
        ModeScreenFactory.checkNotNull(2, modeSkin);
        EmptyMarker modeMarker = (EmptyMarker) modeScreenFactory.third.get();
        ModeScreenFactory.checkNotNull(3, modeMarker);
        GameVariant modeLicenseChecker = (GameVariant) modeScreenFactory.fourth.get();
        ModeScreenFactory.checkNotNull(4, modeLicenseChecker);
        PlayerMode modePlayerMode = (PlayerMode) modeScreenFactory.fifth.get();
        ModeScreenFactory.checkNotNull(5, modePlayerMode);
        OverrideMode modeMatchService = (OverrideMode) modeScreenFactory.sixth.get();
        ModeScreenFactory.checkNotNull(6, modeMatchService);
        AIDifficultyRenderingConfigurator configurator1 =
                (AIDifficultyRenderingConfigurator) modeScreenFactory.seventh.get();
        ModeScreenFactory.checkNotNull(7, configurator1);
        modeScreen = new TwoPlayerGameScreen(modeTranslator, modeSkin, modeMarker, modeLicenseChecker, modePlayerMode,
                modeMatchService, configurator1, this, layout);
        registerScreen(modeScreen);

        SaveLoadMenuFactory saveLoadScreenFactory = game.saveLoadMenuFactory;
        SaveStore slotStorage = (SaveStore) saveLoadScreenFactory.provider1.get();
        SaveLoadMenuFactory.checkNotNull(1, slotStorage);
        UiFactory saveLoadSkin = (UiFactory) saveLoadScreenFactory.provider2.get();
        SaveLoadMenuFactory.checkNotNull(2, saveLoadSkin);
        Skin2 saveLoadTranslator = (Skin2) saveLoadScreenFactory.provider3.get();
        SaveLoadMenuFactory.checkNotNull(3, saveLoadTranslator);
        LoggerFactory saveLoadLoggerFactory = (LoggerFactory) saveLoadScreenFactory.provider4.get();
        SaveLoadMenuFactory.checkNotNull(4, saveLoadLoggerFactory);
        LoaderB saveLoadHolder = (LoaderB) saveLoadScreenFactory.provider5.get();
        SaveLoadMenuFactory.checkNotNull(5, saveLoadHolder);
        Platform saveLoadPlatform = (Platform) saveLoadScreenFactory.provider6.get();
        SaveLoadMenuFactory.checkNotNull(6, saveLoadPlatform);
        ActivityContext activityContext = (ActivityContext) saveLoadScreenFactory.provider7.get();
        SaveLoadMenuFactory.checkNotNull(7, activityContext);
        SfenContext editorSettings = (SfenContext) saveLoadScreenFactory.provider8.get();
        SaveLoadMenuFactory.checkNotNull(8, editorSettings);
        saveLoadMenu = new SaveLoadScreen(slotStorage, saveLoadSkin, saveLoadTranslator, saveLoadLoggerFactory,
                saveLoadHolder, saveLoadPlatform, activityContext, editorSettings, this, layout);
        registerScreen(saveLoadMenu);

        ProfileScreenFactory profileScreenFactory = game.profileScreenFactory;
        LoggerFactory profileLoggerFactory = (LoggerFactory) profileScreenFactory.p1.get();
        ProfileScreenFactory.checkNotNull(1, profileLoggerFactory);
        UiFactory profileSkin = (UiFactory) profileScreenFactory.p2.get();
        ProfileScreenFactory.checkNotNull(2, profileSkin);
        GameService profileGameService = (GameService) profileScreenFactory.p3.get();
        ProfileScreenFactory.checkNotNull(3, profileGameService);
        DeviceDetector profileTracker = (DeviceDetector) profileScreenFactory.p4.get();
        ProfileScreenFactory.checkNotNull(4, profileTracker);
        EventBus profileEventBus = (EventBus) profileScreenFactory.p5.get();
        ProfileScreenFactory.checkNotNull(5, profileEventBus);
        RankFinder profileAppServices = (RankFinder) profileScreenFactory.p6.get();
        ProfileScreenFactory.checkNotNull(6, profileAppServices);
        MainController profileTransitions = (MainController) profileScreenFactory.p7.get();
        ProfileScreenFactory.checkNotNull(7, profileTransitions);
        Platform profilePlatform = (Platform) profileScreenFactory.p8.get();
        ProfileScreenFactory.checkNotNull(8, profilePlatform);
        PlayerMode profilePlayerMode = (PlayerMode) profileScreenFactory.p9.get();
        ProfileScreenFactory.checkNotNull(9, profilePlayerMode);
        ViewModelMap profileRules = (ViewModelMap) profileScreenFactory.p10.get();
        ProfileScreenFactory.checkNotNull(10, profileRules);
        RunnableHolder profileDialogFactory = (RunnableHolder) profileScreenFactory.p11.get();
        ProfileScreenFactory.checkNotNull(11, profileDialogFactory);
        AssetManager profileAssetManager = (AssetManager) profileScreenFactory.p12.get();
        ProfileScreenFactory.checkNotNull(12, profileAssetManager);
        GamesByPlatform profileMessages = (GamesByPlatform) profileScreenFactory.p13.get();
        ProfileScreenFactory.checkNotNull(13, profileMessages);
        VersionInfo profileCodec = (VersionInfo) profileScreenFactory.p14.get();
        ProfileScreenFactory.checkNotNull(14, profileCodec);
        Objects.requireNonNull(profileScreenFactory.p15.get());
        profileScreen = new ProfilePage(profileLoggerFactory, profileSkin, profileGameService, profileTracker,
                profileEventBus, profileAppServices, profileTransitions, profilePlatform, profilePlayerMode,
                profileRules, profileDialogFactory, profileAssetManager, profileMessages, profileCodec, this, layout);
        registerScreen(profileScreen);

        // The second board must exist before the editor is built, because the editor is
        // constructed over it.
        final BoardActor boardViewSecond = new BoardActor(boardTheme, dimension, false);
        boardStyle.getClass();
        this.boardViewSecond = boardViewSecond;
        final BoardActor boardViewThird = new BoardActor(boardTheme, dimension, false);
        boardStyle.getClass();
        this.boardViewThird = boardViewThird;

        BoardControllerFactory boardControllerFactory = game.boardControllerFactory;
        LoggerFactory editorLoggerFactory = (LoggerFactory) boardControllerFactory.loggerFactoryProvider.get();
        BoardControllerFactory.checkNotNull(1, editorLoggerFactory);
        UiFactory editorSkin = (UiFactory) boardControllerFactory.skinProvider.get();
        BoardControllerFactory.checkNotNull(2, editorSkin);
        EventBus editorEventBus = (EventBus) boardControllerFactory.eventBusProvider.get();
        BoardControllerFactory.checkNotNull(3, editorEventBus);
        Dimension editorDimension = (Dimension) boardControllerFactory.dimensionProvider.get();
        BoardControllerFactory.checkNotNull(4, editorDimension);
        OffsetHolder editorHighlighter = (OffsetHolder) boardControllerFactory.moveHighlighterProvider.get();
        BoardControllerFactory.checkNotNull(5, editorHighlighter);
        SettingsHost editorCatalog = (SettingsHost) boardControllerFactory.pieceCatalogProvider.get();
        BoardControllerFactory.checkNotNull(6, editorCatalog);
        BoardLayout editorPieceLocator = (BoardLayout) boardControllerFactory.pieceLocatorProvider.get();
        BoardControllerFactory.checkNotNull(7, editorPieceLocator);
        app.game.IndexHolder editorCapturedPieces =
                (app.game.IndexHolder) boardControllerFactory.capturedPiecesViewProvider.get();
        BoardControllerFactory.checkNotNull(8, editorCapturedPieces);
        EditorPalette editorPalette = (EditorPalette) boardControllerFactory.editorPaletteProvider.get();
        BoardControllerFactory.checkNotNull(9, editorPalette);
        PieceSetSetting editorPieceChooser = (PieceSetSetting) boardControllerFactory.pieceChooserProvider.get();
        BoardControllerFactory.checkNotNull(10, editorPieceChooser);
        BoardChooserModel editorPromotionRules = (BoardChooserModel) boardControllerFactory.promotionRulesProvider.get();
        BoardControllerFactory.checkNotNull(11, editorPromotionRules);
        board2Holder = new BoardController(editorLoggerFactory, editorSkin, editorEventBus, editorDimension,
                editorHighlighter, editorCatalog, editorPieceLocator, editorCapturedPieces, editorPalette,
                editorPieceChooser, editorPromotionRules, this, layout, boardViewSecond);
        registerScreen(board2Holder);

        game.boardControllerFactory.getClass();
        game.boardTheme.getClass();
        // A plain page with a solid white background, sized to the shared layout and registered
        // like the others.
        ColorPanel colorPanel = new ColorPanel();
        colorPanel.setBackground(Drawables.solid(Color.WHITE));
        colorPanel.resize(layout);
        registerScreen(colorPanel);

        ColorHolder pauseDialogConfig = game.pauseDialogConfig;
        pauseDialogConfig.getClass();
        PauseDialogFactory pauseDialogFactory = game.pauseDialogFactory;
        LoggerFactory pauseLoggerFactory = (LoggerFactory) pauseDialogFactory.first.get();
        PauseDialogFactory.checkNotNull(1, pauseLoggerFactory);
        AssetManager pauseAssetManager = (AssetManager) pauseDialogFactory.second.get();
        PauseDialogFactory.checkNotNull(2, pauseAssetManager);
        // Built from a logger factory, an asset manager, the layout and the pause dialog
        // configuration.
        pauseDialog = new SplashPage(pauseLoggerFactory, pauseAssetManager, layout, pauseDialogConfig);
        registerScreen(pauseDialog);

        // Leaderboard support is decided once, here; when it is missing, the field stays null for
        // the life of the screen.
        if (game.gameService.hasLeaderboards()) {
            LeaderboardPageFactory leaderboardScreenFactory = game.leaderboardPageFactory;
            UiFactory leaderboardSkin = (UiFactory) leaderboardScreenFactory.p1.get();
            LeaderboardPageFactory.checkNotNull(1, leaderboardSkin);
            LeaderboardPageFactory.checkNotNull(2, (Skin2) leaderboardScreenFactory.p2.get());
            LeaderboardPageFactory.checkNotNull(3, (Platform) leaderboardScreenFactory.p3.get());
            GameService leaderboardGameService = (GameService) leaderboardScreenFactory.p4.get();
            LeaderboardPageFactory.checkNotNull(4, leaderboardGameService);
            leaderboardPage = new LeaderboardPage(leaderboardSkin, leaderboardGameService, this, layout);
            registerScreen(leaderboardPage);
        } else {
            leaderboardPage = null;
        }

        ShopScreenFactory shopScreenFactory = game.shopScreenFactory;
        UiFactory shopSkin = (UiFactory) shopScreenFactory.skinProvider.get();
        ShopScreenFactory.checkNotNull(1, shopSkin);
        ShopScreenFactory.checkNotNull(2, (Skin2) shopScreenFactory.translatorProvider.get());
        Platform shopPlatform = (Platform) shopScreenFactory.platformProvider.get();
        ShopScreenFactory.checkNotNull(3, shopPlatform);
        GamesByPlatform shopMessages = (GamesByPlatform) shopScreenFactory.messageServiceProvider.get();
        ShopScreenFactory.checkNotNull(4, shopMessages);
        StoreActions shopAnalytics = (StoreActions) shopScreenFactory.analyticsServiceProvider.get();
        ShopScreenFactory.checkNotNull(5, shopAnalytics);
        ShopScreen shopScreen = new ShopScreen(shopSkin, shopPlatform, shopMessages, shopAnalytics, this, layout);
        this.boardSearchLimits = shopScreen;
        registerScreen(shopScreen);

        ResultsScreenFactory resultsScreenFactory = game.resultsScreenFactory;
        LicenseType resultsLicenseState = (LicenseType) resultsScreenFactory.licenseStateProvider.get();
        ResultsScreenFactory.checkNotNull(1, resultsLicenseState);
        UiFactory resultsSkin = (UiFactory) resultsScreenFactory.skinProvider.get();
        ResultsScreenFactory.checkNotNull(2, resultsSkin);
        EventBus resultsEventBus = (EventBus) resultsScreenFactory.eventBusProvider.get();
        ResultsScreenFactory.checkNotNull(3, resultsEventBus);
        ThemeSetting scoreBoard = (ThemeSetting) resultsScreenFactory.scoreBoardProvider.get();
        ResultsScreenFactory.checkNotNull(4, scoreBoard);
        MainController resultsTransitions = (MainController) resultsScreenFactory.screenTransitionsProvider.get();
        ResultsScreenFactory.checkNotNull(5, resultsTransitions);
        DeviceDetector resultsTracker = (DeviceDetector) resultsScreenFactory.eventTrackerProvider.get();
        ResultsScreenFactory.checkNotNull(6, resultsTracker);
        GameState resultsShare = (GameState) resultsScreenFactory.shareServiceProvider.get();
        ResultsScreenFactory.checkNotNull(7, resultsShare);
        PieceSetSetting resultsPieceChooser = (PieceSetSetting) resultsScreenFactory.pieceChooserProvider.get();
        ResultsScreenFactory.checkNotNull(8, resultsPieceChooser);
        BoardChooserModel resultsPromotionRules = (BoardChooserModel) resultsScreenFactory.promotionRulesProvider.get();
        ResultsScreenFactory.checkNotNull(9, resultsPromotionRules);
        SoundSetChooserModel resultsResignRules = (SoundSetChooserModel) resultsScreenFactory.resignRulesProvider.get();
        ResultsScreenFactory.checkNotNull(10, resultsResignRules);
        Object resultFormatter = (Object) resultsScreenFactory.resultFormatterProvider.get();
        ResultsScreenFactory.checkNotNull(11, resultFormatter);
        Object resultSounds = (Object) resultsScreenFactory.resultSoundsProvider.get();
        ResultsScreenFactory.checkNotNull(12, resultSounds);
        // Some values come from the providers as plain Objects and are passed through untyped
        // after their null checks.
        ResultsScreen resultsScreen = new ResultsScreen(resultsLicenseState, resultsSkin, resultsEventBus, scoreBoard,
                resultsTransitions, resultsTracker, resultsShare, resultsPieceChooser, resultsPromotionRules,
                resultsResignRules, resultFormatter, resultSounds, this, layout);
        this.resultsScreen = resultsScreen;
        registerScreen(resultsScreen);

        PromotionScreenFactory promotionScreenFactory = game.promotionScreenFactory;
        LicenseType promotionLicenseState = (LicenseType) promotionScreenFactory.dependency1.get();
        PromotionScreenFactory.checkNotNull(1, promotionLicenseState);
        UiFactory promotionSkin = (UiFactory) promotionScreenFactory.dependency2.get();
        PromotionScreenFactory.checkNotNull(2, promotionSkin);
        EventBus promotionEventBus = (EventBus) promotionScreenFactory.dependency3.get();
        PromotionScreenFactory.checkNotNull(3, promotionEventBus);
        BoardChooserModel promotionRules = (BoardChooserModel) promotionScreenFactory.dependency4.get();
        PromotionScreenFactory.checkNotNull(4, promotionRules);
        MainController promotionTransitions =
                (MainController) promotionScreenFactory.dependency5.get();
        PromotionScreenFactory.checkNotNull(5, promotionTransitions);
        DeviceDetector promotionTracker = (DeviceDetector) promotionScreenFactory.dependency6.get();
        PromotionScreenFactory.checkNotNull(6, promotionTracker);
        GameState promotionShare = (GameState) promotionScreenFactory.dependency7.get();
        PromotionScreenFactory.checkNotNull(7, promotionShare);
        BoardChooserScreen chooserScreen = new BoardChooserScreen(promotionLicenseState, promotionSkin, promotionEventBus,
                promotionRules, promotionTransitions, promotionTracker, promotionShare, this, layout);
        this.promotionScreen = chooserScreen;
        registerScreen(chooserScreen);

        EndScreenFactory endScreenFactory = game.endScreenFactory;
        LicenseType endLicenseState = (LicenseType) endScreenFactory.first.get();
        EndScreenFactory.checkNotNull(1, endLicenseState);
        UiFactory endSkin = (UiFactory) endScreenFactory.second.get();
        EndScreenFactory.checkNotNull(2, endSkin);
        EventBus endEventBus = (EventBus) endScreenFactory.third.get();
        EndScreenFactory.checkNotNull(3, endEventBus);
        PieceSetSetting endPieceChooser = (PieceSetSetting) endScreenFactory.fourth.get();
        EndScreenFactory.checkNotNull(4, endPieceChooser);
        MainController endTransitions = (MainController) endScreenFactory.fifth.get();
        EndScreenFactory.checkNotNull(5, endTransitions);
        DeviceDetector endTracker = (DeviceDetector) endScreenFactory.sixth.get();
        EndScreenFactory.checkNotNull(6, endTracker);
        GameState endShare = (GameState) endScreenFactory.seventh.get();
        EndScreenFactory.checkNotNull(7, endShare);
        PieceSetChooserScreen endScreen = new PieceSetChooserScreen(endLicenseState, endSkin, endEventBus, endPieceChooser, endTransitions,
                endTracker, endShare, this, layout);
        this.endScreen = endScreen;
        registerScreen(endScreen);

        ResignScreenFactory resignScreenFactory = game.resignScreenFactory;
        LicenseType resignLicenseState = (LicenseType) resignScreenFactory.dependency1.get();
        ResignScreenFactory.checkNotNull(1, resignLicenseState);
        UiFactory resignSkin = (UiFactory) resignScreenFactory.dependency2.get();
        ResignScreenFactory.checkNotNull(2, resignSkin);
        EventBus resignEventBus = (EventBus) resignScreenFactory.dependency3.get();
        ResignScreenFactory.checkNotNull(3, resignEventBus);
        SoundSetChooserModel resignRules = (SoundSetChooserModel) resignScreenFactory.dependency4.get();
        ResignScreenFactory.checkNotNull(4, resignRules);
        MainController resignTransitions = (MainController) resignScreenFactory.dependency5.get();
        ResignScreenFactory.checkNotNull(5, resignTransitions);
        DeviceDetector resignTracker = (DeviceDetector) resignScreenFactory.dependency6.get();
        ResignScreenFactory.checkNotNull(6, resignTracker);
        GameState resignShare = (GameState) resignScreenFactory.dependency7.get();
        ResignScreenFactory.checkNotNull(7, resignShare);
        SoundSetChooserScreen resignScreen = new SoundSetChooserScreen(resignLicenseState, resignSkin, resignEventBus, resignRules,
                resignTransitions, resignTracker, resignShare, this, layout);
        this.resignScreen = resignScreen;
        registerScreen(resignScreen);

        PlayerMode mode = PlayerMode.TWO_PLAYER;
        // The AvatarChooserScreen is created only in two-player mode; otherwise drawScreen stays
        // null.
        if (game.playerMode == mode) {
            DrawScreenFactory drawScreenFactory = game.drawScreenFactory;
            LicenseType drawLicenseState = (LicenseType) drawScreenFactory.firstDependency.get();
            DrawScreenFactory.checkNotNull(1, drawLicenseState);
            UiFactory drawSkin = (UiFactory) drawScreenFactory.secondDependency.get();
            DrawScreenFactory.checkNotNull(2, drawSkin);
            EventBus drawEventBus = (EventBus) drawScreenFactory.thirdDependency.get();
            DrawScreenFactory.checkNotNull(3, drawEventBus);
            ViewModelMap drawRules = (ViewModelMap) drawScreenFactory.fourthDependency.get();
            DrawScreenFactory.checkNotNull(4, drawRules);
            MainController drawTransitions = (MainController) drawScreenFactory.fifthDependency.get();
            DrawScreenFactory.checkNotNull(5, drawTransitions);
            DeviceDetector drawTracker = (DeviceDetector) drawScreenFactory.sixthDependency.get();
            DrawScreenFactory.checkNotNull(6, drawTracker);
            GameState drawShare = (GameState) drawScreenFactory.seventhDependency.get();
            DrawScreenFactory.checkNotNull(7, drawShare);
            final AvatarChooserScreen requestApprovingView = new AvatarChooserScreen(drawLicenseState, drawSkin, drawEventBus, drawRules,
                    drawTransitions, drawTracker, drawShare, this, layout);
            drawScreen = requestApprovingView;
            registerScreen(requestApprovingView);
        } else {
            drawScreen = null;
        }

        game.rulesConfig.getClass();
        TutorialSlides rulesConfig = game.rulesConfig;
        Color color = Color.SKY;
        ArrayList highlights = (ArrayList) rulesConfig.highlights;
        // The tutorial highlights use the rules configuration's highlight list, drawn in sky
        // colour, with 3 as the first TutorialContent argument.
        TutorialContent highlightSpec = new TutorialContent(3, highlights, color);
        InfoScreenFactory screenFactory1 = rulesConfig.screenFactory;
        LoggerFactory infoLoggerFactory = (LoggerFactory) screenFactory1.first.get();
        InfoScreenFactory.checkNotNull(1, infoLoggerFactory);
        AssetManager infoAssetManager = (AssetManager) screenFactory1.second.get();
        InfoScreenFactory.checkNotNull(2, infoAssetManager);
        UiFactory infoSkin = (UiFactory) screenFactory1.third.get();
        InfoScreenFactory.checkNotNull(3, infoSkin);
        DeviceDetector infoTracker = (DeviceDetector) screenFactory1.fourth.get();
        InfoScreenFactory.checkNotNull(4, infoTracker);
        Locale infoLocale = (Locale) screenFactory1.fifth.get();
        InfoScreenFactory.checkNotNull(5, infoLocale);
        TutorialPage screenController = new TutorialPage(infoLoggerFactory, infoAssetManager, infoSkin, infoTracker,
                infoLocale, this, layout, highlightSpec);
        twoPlayerScreen = screenController;
        registerScreen(screenController);

        game.boardInput.getClass();
        locked = true;
        this.analytics = tracker;
        this.screenTracker = tracker;
        this.analysisScreen = board2Holder;
        this.twoPlayerMode = modeScreen;
        this.networkMode = helpMenu;
        this.resources = skin;
        // The online session is created from the game's time control. refreshMenu reads the game's
        // online session when it sets the board page status.
        this.gameSession = new OnlineSession(game.timeControl);

        // Two conditional listeners are added to the game event bus: events passing filter 18 run
        // action 9 on this screen, and events passing filter 19 run action 10.
        EventFilter eventFilter = new MultiFunction(18);
        ScreenActionRunner callback = new ScreenActionRunner(this, 9);
        ConditionalListener l = new ConditionalListener(0, eventFilter, callback);
        EventBus callbackHolder = game.eventBus;
        callbackHolder.addListener(l);

        EventFilter eventFilter1 = new MultiFunction(19);
        ScreenActionRunner callback1 = new ScreenActionRunner(this, 10);
        callbackHolder.addListener(new ConditionalListener(0, eventFilter1, callback1));

        // A failure to attach the pad listener is logged and not rethrown, so the screen still
        // finishes building.
        try {
            Controllers.addListener(this);
        } catch (RuntimeException e) {
            logger.info("Fail to add game controller listener %s", e.getMessage());
        }
        // Runs after the listener is attached, so pads that were already connected are announced
        // right away.
        checkControllers();
    }

    /**
     * Starts the game the setup screen built (its Play button).
     */
    public final void navigateTo(TwoPlayerBoardGameSettings settings) {
        // Goes through startNewGame, so a preset start position is logged before the game starts.
        startNewGame(settings);
    }

    public final void showScreen(BaseScreen screen) {
        // Pushes the page onto the stack with no other setup.
        pushScreen(screen);
    }

    public final void showPage(BaseScreen screen) {
        pushScreen(screen);
    }

    public final BaseScreen currentPage() {
        // Reports the page currently on top of the stack.
        return peekScreen();
    }

    /**
     * Brings the board back to the top unless the screen is already there, so the screen can be
     * opened over the board next.
     */
    public final void setActiveScreen(BaseScreen screen) {
        // Leaves the stack as it is when the screen is already on top. In every other case it pops
        // back to the board page, even if the screen sits deeper in the stack.
        if (peekScreen() != screen) {
            popTo(mainMenu);
        }
    }

    /** Opens a new-game setup screen (two players, online) over the board. */
    public final void startGame(BaseScreen setupScreen) {
        // Pushes the setup page as it is, without loading any settings into it.
        pushScreen(setupScreen);
    }

    /** Opens the one-player setup with the title. */
    public final void startOnePlayerGame(String title) {
        // Delegates to showSaveLoadMenu, which opens the one-player setup filled from the current
        // ONE_PLAYER settings.
        showSaveLoadMenu(title);
    }

    /** The piece set changed: the board is drawn again. */
    public final void refreshPieces() {
        // A full reloadBoard, so it does nothing while input is disabled.
        reloadBoard();
    }

    /** Asks whether to buy, with the purchase as the confirmed action. */
    public final void showIapPrompt(Runnable purchase, String title) {
        // Uses the same UI-thread yes/no path as every other confirmation.
        postToUiThread(purchase, title);
    }

    /** Asks the question; "Yes" runs the action. */
    public final void showConfirmation(Runnable action, String question) {
        postToUiThread(action, question);
    }
}
