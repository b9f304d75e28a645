/*
 * Builds a non-transparent leaderboard screen with a header row of action buttons, a theme-colored
 * menu title, a fixed "Leaderboard" label and a scrolling content table. The constructor creates
 * the buttons and then calls resize. resize clears the page and rebuilds the whole layout from the
 * stored widgets, so each later resize repeats the same steps with new dimensions.
 */
package app.game;

import app.factory.DispatchRunnable;
import app.host.GameHost;
import layout.LayoutSize;
import app.play.GameService;
import text.KeyFormatter;
import app.ui.ConstantProvider;
import app.ui.UiFactory;
import game.ui.FadingTextButton;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Objects;

import java.util.ArrayList;

final public class LeaderboardPage extends BaseScreen {
    public final GameHost presenter;
    public final  UiFactory                              uiFactory;
    public final FadingTextButton backButton;
    /** The leaderboard waiting to be shown, or null. */
    public LeaderboardScreenData pendingDialog;
    public final Label                                 leaderboardTitle;
    /**
     * Holds the leaderboard rows. resize clears only this page's own children, so rows added to
     * this table survive a resize.
     */
    public final Table                                 contentTable;
    public final ArrayList<FadingTextButton> buttons;
    public       LeaderboardScreenData data;

    public LeaderboardPage(
        UiFactory uiFactory,
            GameService gameService,
        GameHost presenter,
        LayoutSize layoutSize
    ) {
        this.uiFactory = uiFactory;

        this.presenter = presenter;

        // Throws a NullPointerException before any button that captures the presenter is built.
        Objects.requireNonNull(presenter);

        FadingTextButton settingsButton = this.uiFactory.actionButton(
            new ScreenAction(this.presenter, 13),
            KeyFormatter.key(2)
        );

        settingsButton.animator.active = true;


        this.backButton = this.uiFactory.actionButton(
            new DispatchRunnable(this, 6),
            KeyFormatter.key(33)
        );


        // Header order follows insertion: the settings-key button first, then the button added
        // below.
        this.buttons = new ArrayList<>();

        this.buttons.add(settingsButton);

        this.buttons.add(this.uiFactory.actionButton(new ScreenAction(this.presenter, 16), KeyFormatter.key(4)));

        this.leaderboardTitle = this.uiFactory.label("Leaderboard");

        this.contentTable = new Table();

        // Lays the page out once at construction, so it is usable before the first external
        // resize.
        this.resize(layoutSize);
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final String getName() {
        return "Leaderboard";
    }

    @Override
    public final void resize(LayoutSize layoutSize) {
        this.validate();

        // Clearing first keeps repeated resizes from stacking duplicate rows.
        this.clearChildren();

        this.add(android.support.v4.media.session.a_2.e(layoutSize.width, 140, this.buttons)).prefWidth(layoutSize.width).top();
        this.row();

        String titleKey = KeyFormatter.key(1);

        // The title color is read from the current theme on each resize, so a theme change shows
        // after the next resize.
        int titleColor = this.uiFactory.context.theme.getPalette().getColor();

        Label menuTitle = this.uiFactory.styledLabel(titleKey, this.uiFactory.fonts.titleFont, new ConstantProvider(titleColor, 0));

        this.add(menuTitle);

        this.row();

        this.add(this.leaderboardTitle);

        this.row().padTop(50);

        // The scroll pane expands into the remaining space and leaves 50 units of padding below
        // it.
        this.add(this.uiFactory.scrollPane(this.contentTable)).expand().padBottom(50);
    }

}
