/*
 * Main menu screen: a column of buttons above a board area whose placement is delegated to
 * BoardLayout. The constructor builds the buttons and labels them through setMode, then collects
 * them into rows in display order. It lays the screen out once if a dimension is given, and
 * registers two MainAction listeners on the event bus. resize and refresh both end in
 * rebuildLayout, which clears the table and rebuilds the toolbar and board from the stored
 * screenSize and dimension. setMode relabels the mode and replay buttons and sets their enabled
 * appearance from Bits.ordinal of the mode.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.rensalix.serializable.tile.Dimension;

import java.util.Objects;

import java.util.ArrayList;

import app.build.LicenseType;
import app.factory.ActivityLauncher;
import app.factory.MultiFunction;
import app.promo.StoreActions;
import app.ui.UiFactory;
import app.ui2.BoardActor;
import app.ui2.GameInfoPanel;
import app.ui2.GameView;
import app.ui2.OffsetHolder;
import app.direction.Bits;
import boardgame.BoardGame;
import events.ConditionalListener;
import events.EventBus;
import game.ui.FadingTextButton;
import app.host.GameHost;
import layout.LayoutSize;
import logging.LoggerFactory;
import platform.Platform;
import text.KeyFormatter;
import focus.AnalyticsTracker;

public final class MainScreen extends BaseScreen {
    public final StoreActions settings;
    /**
     * Holds the last value passed to setMode; the constructor starts it at 1.
     */
    public int mode;
    /**
     * When true, rebuildLayout passes null instead of the game view to BoardLayout.
     */
    public boolean hideBoard = false;
    public final EventBus eventBus;
    public final FadingTextButton modeButton;
    public final OffsetHolder boardMetrics;
    public final MenuState menuState;
    public final IndexHolder renderOptions;
    public final BoardLayout layoutHelper;
    public final FadingTextButton instantButton;
    public final FadingTextButton osxButton;
    public final FadingTextButton secondaryButton;
    public final GameView boardActor;
    public final GameHost screenHost;
    /**
     * Buttons in on-screen order; the instant and OSX buttons are included only when they were
     * created.
     */
    public final ArrayList rows;
    public final ActivityLauncher timer;
    public final UiFactory widgetFactory;
    public final BoardActor sidePanel;
    public LayoutSize screenSize;
    /**
     * Starts null, so the constructor lays out only when it receives a non-null dimension.
     */
    public Dimension dimension;
    public static final int MODE_MAIN = 0;
    /** Set while the board screen waits and no key may start a game; a loaded game clears it. */
    public boolean busy;

    public MainScreen(LoggerFactory loggerFactory,
                      Platform platform,
                      LicenseType licenseType,
                      UiFactory widgetFactory,
                      Dimension dim,
                      StoreActions settings,
                      BoardGame boardGame,
                      Platform platform2,
                      EventBus eventBus,
                      OffsetHolder boardMetrics,
                      IndexHolder renderOptions,
                      BoardLayout layoutHelper,
                      MenuState menuState,
                      MenuExtras extras,
                      ActivityLauncher timer,
                      NullCheckUtil checker,
                      GameHost host,
                      LayoutSize screenSize,
                      BoardActor sidePanel,
                      GameInfoPanel boardActor) {
        loggerFactory.getLogger(MainScreen.class);
        this.settings = settings;
        this.eventBus = eventBus;
        this.menuState = menuState;
        this.layoutHelper = layoutHelper;
        this.boardMetrics = boardMetrics;
        this.widgetFactory = widgetFactory;
        this.renderOptions = renderOptions;
        this.screenSize = screenSize;
        this.screenHost = host;

        String modeKey = KeyFormatter.format(9);
        // The mode button runs MenuButtonAction id 0. Ids 1 to 5 go to the replay, load, settings,
        // instant and OSX buttons.
        this.modeButton = widgetFactory.createButton(new MenuButtonAction(this, 0), modeKey);

        this.timer = timer;

        String aboutKey = KeyFormatter.format(8);
        Objects.requireNonNull(host);
        // This first button runs ScreenAction 0 on the host, which starts a game.
        FadingTextButton aboutBtn = widgetFactory.createButton(new ScreenAction(host, 0), aboutKey);

        String replayKey = KeyFormatter.format(10);
        this.secondaryButton = widgetFactory.createButton(new MenuButtonAction(this, 1), replayKey);

        // The load button uses text key 10, the same key as the replay button.
        String loadKey = KeyFormatter.format(10);
        FadingTextButton loadBtn = widgetFactory.createButton(new MenuButtonAction(this, 2), loadKey);

        String settingsKey = KeyFormatter.format(46);
        FadingTextButton settingsBtn = widgetFactory.createButton(new MenuButtonAction(this, 3), settingsKey);

        // The instant button exists only when platform2, not platform, is GOOGLE_INSTANT.
        if (platform2 == Platform.GOOGLE_INSTANT) {
            String instantKey = KeyFormatter.format(37);
            this.instantButton = widgetFactory.createButton(new MenuButtonAction(this, 4), instantKey);
        } else {
            this.instantButton = null;
        }

        // The smaller OSX button appears only for a free license on OSX.
        if (platform == Platform.OSX && licenseType == LicenseType.FREE) {
            String osxKey = KeyFormatter.format(6);
            this.osxButton = widgetFactory.createSmallButton(new MenuButtonAction(this, 5), osxKey);
        } else {
            this.osxButton = null;
        }

        this.boardActor = boardActor;
        this.sidePanel = sidePanel;
        // setMode writes to secondaryButton and modeButton, so it must run after both are built.
        this.setMode(1);

        this.rows = new ArrayList();
        this.rows.add(aboutBtn);
        this.rows.add(this.secondaryButton);
        this.rows.add(loadBtn);
        this.rows.add(settingsBtn);
        FadingTextButton instantBtn = this.instantButton;
        if (instantBtn != null) {
            this.rows.add(instantBtn);
        }
        FadingTextButton osxBtn = this.osxButton;
        if (osxBtn != null) {
            this.rows.add(osxBtn);
        }
        // The mode button is always added last, after any optional buttons.
        this.rows.add(this.modeButton);
        AnalyticsTracker.linkRow(this.rows, true);

        // Because dimension starts null, this branch runs for any non-null dim. The side panel is
        // then handed to the board view and the screen is laid out.
        if (!Objects.equals(dim, this.dimension)) {
            this.dimension = dim;
            boardActor.setBoardActor(sidePanel);
            this.rebuildLayout();
        }

        // Two listeners are added to the bus: one built on MultiFunction 7 runs action 0, and one
        // built on MultiFunction 8 runs action 1.
        MultiFunction multiFunc0 = new MultiFunction(7);
        MainAction listenerAction0 = new MainAction(this, 0);
        ConditionalListener listener0 = new ConditionalListener(0, multiFunc0, listenerAction0);
        eventBus.addListener(listener0);

        MultiFunction multiFunc1 = new MultiFunction(8);
        MainAction listenerAction1 = new MainAction(this, boardGame);
        ConditionalListener listener1 = new ConditionalListener(0, multiFunc1, listenerAction1);
        eventBus.addListener(listener1);
    }

    @Override
    public final boolean isTransparent() {
        return true;
    }

    @Override
    public final String getName() {
        return "Main";
    }

    @Override
    public final void resize(LayoutSize layoutSize) {
        this.validate();
        this.sizeChanged();
        // The new size is stored before rebuilding, because rebuildLayout reads screenSize.
        this.screenSize = layoutSize;
        this.rebuildLayout();
    }

    public final void setMode(int newMode) {
        this.mode = newMode;
        this.menuState.getClass();
        String replayLabel = KeyFormatter.format(10);
        FadingTextButton replayBtn = this.secondaryButton;
        replayBtn.setText(replayLabel);

        // Bits.ordinal picks the button state. Result 0 restores key 9 and enables both buttons.
        // Result 1 shows key 49 with the replay button's enabled appearance off, and result 2
        // shows key 49 with the mode button's off. Any other value only resets the replay label.
        int bit = Bits.ordinal(newMode);
        if (bit != 0) {
            if (bit == 1) {
                String saveLabel = KeyFormatter.format(49);
                this.modeButton.setText(saveLabel);
                replayBtn.setEnabledAppearance(false);
                this.modeButton.setEnabledAppearance(true);
            } else if (bit == 2) {
                String saveLabel2 = KeyFormatter.format(49);
                this.modeButton.setText(saveLabel2);
                this.modeButton.setEnabledAppearance(false);
                replayBtn.setEnabledAppearance(true);
            }
        } else {
            String replayLabel2 = KeyFormatter.format(9);
            this.modeButton.setText(replayLabel2);
            this.modeButton.setEnabledAppearance(true);
            replayBtn.setEnabledAppearance(true);
        }
    }

    public final void rebuildLayout() {
        // Children are cleared first because layoutBoard only adds cells to this table.
        this.clearChildren();
        float width = this.screenSize.width;
        UiFactory itemFactory = this.widgetFactory;
        ArrayList itemList = this.rows;
        itemFactory.getClass();
        // The toolbar table is built from rows at the current width, with 140 as the second
        // argument.
        Table itemsTable = android.support.v4.media.session.a_2.e(width, 140, itemList);
        BoardLayout layout = this.layoutHelper;
        GameView boardView = this.hideBoard ? null : this.boardActor;
        layout.layoutBoard(this, this.screenSize, this.dimension, this.boardMetrics,
                this.renderOptions, itemsTable, this.sidePanel, boardView);
    }

    /** Lays the screen out again for the current size and dimension. */
    public final void refresh() {
        rebuildLayout();
    }

    /** The buttons for the game status: 1 no game, 2 a game in play, 3 the game is over. */
    public final void setStatus(int status) {
        setMode(status);
    }
}
