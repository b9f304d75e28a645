/*
 * Builds a non-transparent profile screen that shows level, an experience bar, balance and app
 * version, plus three avatar buttons in two-player mode. The constructor stores its collaborators
 * and assembles a header button list that depends on Android TV detection and on the platform's
 * game list. It then creates the labels and avatars, lays out through resize and finally
 * subscribes to the event bus. resize rebuilds a two-column table from the stored widgets, and
 * loadAvatars swaps avatar images using names from the player registry.
 */
package app.game;

import focus.AnalyticsTracker;
import app.assets.AssetLoader;
import app.callback.ProfileCallback;
import app.factory.DispatchRunnable;
import app.host.GameHost;
import app.launcher.PlayerMode;
import layout.LayoutSize;
import logging.LoggerFactory;
import platform.Platform;
import app.play.GameService;
import app.game5.PlayerType;
import app.promo.DeviceDetector;
import app.promo.GamesByPlatform;
import app.rank.Rank;
import app.rank.RankFinder;
import app.task.ThreadPool;
import text.KeyFormatter;
import app.ui.UiFactory;
import app.version.VersionInfo;
import events.ConditionalListener;
import events.EventBus;
import game.ui.FadingImageButton;
import game.ui.FadingTextButton;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class ProfilePage extends BaseScreen {

    public final       UiFactory                         uiFactory;

    /**
     * The games listed for the current platform. An empty list keeps the join button out of the
     * header.
     */
    public final List<?> enabledFeatures;
    public final MainController                        settings;

    public final VersionInfo                             versionInfo;

    public final ProgressBar                           expBar;
    public final Label                                 youLabel;
    public final Label                                 pupilLabel;
    public final Label                                 expLabel;
    public final Label                                 versionLabel;
    public final Label                                 balanceLabel;
    public final GameService                          config;
    public final RankFinder                                profile;
    public final AssetManager assets;

    /**
     * Fixed at construction. It decides whether avatar buttons are created and whether resize and
     * loadAvatars touch them.
     */
    public final PlayerMode                               gameMode;
    public final ViewModelMap             playerRegistry;

    /**
     * Header buttons in display order, read by resize on each layout.
     */
    public final ArrayList<FadingTextButton> headerItems;

    public final RunnableHolder                               navigator;

    /**
     * The three avatar buttons exist only in TWO_PLAYER mode and are null otherwise. Every use in
     * this class checks gameMode first.
     */
    public final FadingImageButton                           p1Avatar;
    public final FadingImageButton                           p2Avatar;
    public final FadingImageButton                           aiAvatar;

    public ProfilePage(
        final LoggerFactory                                  loggerFactory,

        final UiFactory                                     uiFactory,

        final GameService                                  config,


        DeviceDetector deviceDetector,

        final EventBus                                       eventBus,

        final RankFinder                                        profile,

        final MainController                                settings,

        final Platform                                         platform,

        final PlayerMode                                       gameMode,

        final ViewModelMap                         playerRegistry,

        final RunnableHolder                                       navigator,


        final AssetManager                              assets,

        final GamesByPlatform                                    gamesByPlatform,

        final VersionInfo                                     versionInfo,

        final GameHost                                    presenter,

        LayoutSize                             layoutSize
    ) {


        this.enabledFeatures = gamesByPlatform.get(platform);

        this.assets = assets;

        loggerFactory.getLogger(ProfilePage.class);

        this.config = config;

        this.profile = profile;

        this.settings = settings;

        this.navigator = navigator;

        this.playerRegistry = playerRegistry;

        this.versionInfo = versionInfo;

        // Throws before any action is bound to a null presenter.
        Objects.requireNonNull(presenter);

        FadingTextButton historyButton = uiFactory.actionButton(
            new ScreenAction(presenter, 13),
            KeyFormatter.key(2)
        );

        historyButton.animator.active = true;

        this.uiFactory = uiFactory;

        FadingTextButton aboutButton;


        // On Android TV the about button uses the primary style; elsewhere it uses the plain
        // action style.
        if (deviceDetector.isAndroidTv()) {
            aboutButton = uiFactory.primaryButton(
                new DispatchRunnable(this, 10),
                KeyFormatter.key(11)
            );

        } else {
            aboutButton = uiFactory.actionButton(
                new DispatchRunnable(this, 10),
                KeyFormatter.key(11)
            );
        }

        FadingTextButton joinButton = uiFactory.actionButton(
            new ScreenAction(presenter, 6),
            KeyFormatter.key(31)
        );


        this.headerItems = new ArrayList<>();

        this.headerItems.add(historyButton);

        // Header count on Android TV is 2 buttons, the first and the last. Elsewhere it is 3, or 4
        // when enabledFeatures is non-empty, with the join button third.
        if (!deviceDetector.isAndroidTv()) {
            this.headerItems.add(aboutButton);

            if (!this.enabledFeatures.isEmpty()) {
                this.headerItems.add(joinButton);
            }
        }

        this.headerItems.add(uiFactory.actionButton(
            new ScreenAction(presenter, 16),
            KeyFormatter.key(4)
        ));

        this.youLabel = uiFactory.label("You");

        final Rank rankTier = Rank.L1;

        this.pupilLabel = uiFactory.headerLabel("Pupil");

        // The experience text starts at a fixed 0/100.
        this.expLabel = uiFactory.headerLabel(0 + "/" + 100);

        uiFactory.headerLabel("Puzzle Solved: " + 0 + "/" + 100);

        this.versionLabel = uiFactory.headerLabel("2700");

        this.gameMode = gameMode;

        // Avatar buttons start with the bundled default images; loadAvatars can later replace them
        // with each player's picture.
        if (gameMode == PlayerMode.TWO_PLAYER) {
            this.p1Avatar = uiFactory.imageButton(
                AssetLoader.load(assets, "humanAvatar.png", Texture.class, true),
                new PlayerSelectAction(presenter, 0),
                null
            );
            this.p2Avatar = uiFactory.imageButton(
                AssetLoader.load(assets, "humanAvatar2.png", Texture.class, true),
                new PlayerSelectAction(presenter, 1),
                null
            );
            this.aiAvatar = uiFactory.imageButton(
                AssetLoader.load(assets, "AIAvatar1.png", Texture.class, true),
                new PlayerSelectAction(presenter, 2),
                null
            );
        } else {
            this.p1Avatar = null;

            this.p2Avatar = null;

            this.aiAvatar = null;
        }

        // The bar is horizontal, ranges from 0 to 100 in steps of 0.2, and starts half full once
        // set to 50.
        this.expBar = new ProgressBar(0, 100, 0.2f, false, uiFactory.barStyle);

        this.expBar.setValue(50);

        this.balanceLabel = uiFactory.headerLabel("0");

        // Layout runs before the event subscription, so every field is set and the page is built
        // by the time a callback can reach it.
        this.resize(layoutSize);


        eventBus.addListener(new ConditionalListener(
            0,
            new ThreadPool(3),
            new ProfileCallback(this, 2))
        );
    }

    /**
     * Reloads each avatar image from the avatarName recorded for that player in playerRegistry.
     * For example, a name of "knight" loads "knight.png" for a human slot and "knight1.png" for
     * the computer. A texture that comes back null leaves that button's current image unchanged.
     * Outside TWO_PLAYER mode the method does nothing, because the buttons are null there.
     */
    public final void loadAvatars() {

        if (this.gameMode == PlayerMode.TWO_PLAYER) {
            Texture avatarTexture = AssetLoader.load(this.assets, this.playerRegistry.get(PlayerType.PLAYER_1).model.avatarName + ".png", Texture.class, true);

            if (avatarTexture != null) {
                this.uiFactory.applyTexture(this.p1Avatar, avatarTexture, null);
            }

            avatarTexture = AssetLoader.load(this.assets, this.playerRegistry.get(PlayerType.PLAYER_2).model.avatarName + ".png", Texture.class, true);

            if (avatarTexture != null) {
                this.uiFactory.applyTexture(this.p2Avatar, avatarTexture, null);
            }

            avatarTexture = AssetLoader.load(this.assets, this.playerRegistry.get(PlayerType.COMPUTER).model.avatarName + "1" + ".png", Texture.class, true);

            if (avatarTexture != null) {
                this.uiFactory.applyTexture(this.aiAvatar, avatarTexture, null);
            }
        }

    }

    @Override
    public final String getName() {
        return "Profile Page";
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final void resize(LayoutSize layoutSize) {
        // validate and clearChildren run first, so each call rebuilds from an empty table instead
        // of appending to the old layout.
        this.validate();

        this.clearChildren();

        // The header height and the avatar size share this value, so avatars are 140 by 140 and
        // their rows are capped at 140 high.
        final float crossAxisSize = 140;

        final float itemPadding   = 2;

        Table headerTable = android.support.v4.media.session.a_2.e(layoutSize.width, crossAxisSize, this.headerItems);

        AnalyticsTracker.track(this.headerItems, true);

        // The table has two columns. The header, the "You" label and the exp bar span both, while
        // each data row puts a 320-wide caption on the left and an expanding, left-aligned value
        // on the right.
        this.add(headerTable).prefWidth(layoutSize.width).top().colspan(2);

        this.row();

        this.add(this.youLabel).colspan(2);

        this.row().padTop(50);

        this.add(this.uiFactory.headerLabel("Level")).prefWidth(320).padLeft(itemPadding);

        this.add(this.pupilLabel).expandX().align(Align.left);

        // Aligning the label's own text as well as its cell keeps the value flush left inside the
        // wide expanding column.
        this.pupilLabel.setAlignment(Align.left);

        this.row().padTop(itemPadding);

        this.add(this.uiFactory.headerLabel("EXP")).prefWidth(320).padLeft(itemPadding);

        this.add(this.expLabel).expandX().align(Align.left);
        this.expLabel.setAlignment(Align.left);

        this.row().padTop(itemPadding);

        this.add(this.expBar).colspan(2).prefHeight(100).prefWidth(600);

        this.row().padTop(itemPadding);

        this.add(this.uiFactory.headerLabel("Balance")).prefWidth(320).padLeft(itemPadding);

        this.add(this.balanceLabel).expandX().align(Align.left);
        this.balanceLabel.setAlignment(Align.left);

        this.row().padTop(itemPadding);

        this.add(this.uiFactory.headerLabel("App Version")).prefWidth(320).padLeft(itemPadding);

        this.add(this.versionLabel).expandX().align(Align.left);
        this.versionLabel.setAlignment(Align.left);

        this.row().padTop(itemPadding);

        // Avatar rows are added only in TWO_PLAYER mode, the only mode in which the avatar fields
        // are non-null.
        if (this.gameMode == PlayerMode.TWO_PLAYER) {
            this.add(this.uiFactory.headerLabel("P1's Avatar")).maxHeight(crossAxisSize).prefWidth(320).padLeft(itemPadding);

            this.p1Avatar.setSize(crossAxisSize, crossAxisSize);


            this.add(this.p1Avatar).align(Align.left).maxHeight(crossAxisSize);

            this.row().maxHeight(crossAxisSize).padTop(itemPadding);

            this.add(this.uiFactory.headerLabel("P2's Avatar")).maxHeight(crossAxisSize).prefWidth(320).padLeft(itemPadding);

            this.p2Avatar.setSize(crossAxisSize, crossAxisSize);

            this.add(this.p2Avatar).align(Align.left).maxHeight(crossAxisSize);

            this.row().maxHeight(crossAxisSize).padTop(itemPadding);

            this.add(this.uiFactory.headerLabel("AI's Avatar")).maxHeight(crossAxisSize).prefWidth(320).padLeft(itemPadding);

            this.aiAvatar.setSize(crossAxisSize, crossAxisSize);

            this.add(this.aiAvatar).align(Align.left).maxHeight(crossAxisSize);

            this.row().maxHeight(crossAxisSize).padTop(itemPadding);
        }

        // This empty expanding actor takes up the leftover space below the rows above.
        this.add(new Actor()).expand().padBottom(5);
    }


}
