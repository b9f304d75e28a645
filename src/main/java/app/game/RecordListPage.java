/*
 * Abstract base for a list screen. Subclasses supply the items, their texture names, the image
 * size and click handling, while this class lays out a header, a coin-balance title and a
 * scrolling table with one row per item. resize rebuilds the page, re-registers the balance
 * listener and repopulates from loadItems. refreshTexts updates the title and button texts in
 * place. populate fills entries and cards in parallel, so refreshTexts can pair them by index.
 */
package app.game;

import app.assets.AssetLoader;
import app.build.LicenseType;
import app.factory.MultiFunction;
import app.factory.PageCallback;
import app.factory.TaskRunnable;
import app.factory.ViewRunnable;
import app.host.GameHost;
import layout.LayoutSize;
import app.loader.LoaderB;
import app.promo.DeviceDetector;
import app.promo.GameState;
import text.KeyFormatter;
import app.ui.ConstantProvider;
import app.ui.UiFactory;
import app.ui.UiValueProvider;
import events.ConditionalListener;
import events.EventBus;
import game.ui.FadingTextButton;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public abstract class RecordListPage extends BaseScreen {

    public final           UiFactory                             uiFactory;
    public final           Label                                 titleLabel;
    public final           EventBus                            eventBus;
    public final           Table                                 contentTable;
    public final           GameHost presenter;
    public final           MainController                                playerSettings;
    /**
     * One commit button per shown entry, index-aligned with entries.
     */
    public final           ArrayList<FadingTextButton> cards;
    public final           GameState                               gameState;
    public final           DeviceDetector sessionInfo;
    public final           ArrayList<Labeled>                         entries;
    public final           LicenseType                       resources;
    public final           ScrollPane                            scrollPane;
    /**
     * Optional bottom row of buttons. When it is non-empty, resize shrinks the scroll pane to make
     * room for it.
     */
    public final           ArrayList<FadingTextButton>                             extraEntries;
    public final           ArrayList<FadingTextButton> headerButtons;
    /** The same objects under the names the buy task reads. */
    public final MainController mainController;
    public final LicenseType licenseType;
    public final GameHost screen;
    /** The page's listener for coin balance changes. */
    public ConditionalListener coinListener;

    public RecordListPage(
        UiFactory uiFactory,

        EventBus eventBus,

        MainController playerSettings,

        DeviceDetector sessionInfo,

        GameState gameState,

        GameHost presenter,

        LicenseType resources
    ) {
        this.uiFactory     = uiFactory;
        this.eventBus       = eventBus;
        this.presenter = presenter;
        this.playerSettings = playerSettings;
        this.sessionInfo    = sessionInfo;
        this.gameState      = gameState;
        this.resources  = resources;
        this.mainController = playerSettings;
        this.licenseType = resources;
        this.screen = presenter;
        this.cards = new ArrayList<>();

        Objects.requireNonNull(presenter);

        FadingTextButton settingsButton = uiFactory.actionButton(
            new ScreenAction(presenter, 13),
            KeyFormatter.key(2)
        );

        settingsButton.animator.active = true;

        this.headerButtons = new ArrayList<>();

        this.headerButtons.add(settingsButton);

        // The title starts from the balance at construction, and refreshTexts rewrites it later.
        this.titleLabel = uiFactory.label(RecordListPage.formatTitle(this.playerSettings.coinBalance));

        this.contentTable = new Table();

        // The scroll pane is created once here and reused by every resize.
        this.scrollPane = uiFactory.scrollPane(this.contentTable);

        this.entries = new ArrayList<>();

        this.extraEntries = new ArrayList<>();
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final void resize(LayoutSize layoutSize) {
        validate();

        this.clearChildren();

        this.add(android.support.v4.media.session.a_2.e(layoutSize.width, 140, this.headerButtons)).prefWidth(layoutSize.width).top();
        this.row();

        String titleKey = KeyFormatter.key(46);

        int titleColor = this.uiFactory.context.theme.getPalette().getColor();

        Label menuTitle = this.uiFactory.styledLabel(titleKey, this.uiFactory.fonts.titleFont, new ConstantProvider(titleColor, 0));

        this.add(menuTitle);

        this.row();

        // One listener for the page, whatever the number of resizes.
        this.eventBus.listeners.remove(this.coinListener);
        // The new listener is kept in coinListener, so the next resize can remove exactly this
        // instance.
        this.eventBus.addListener(this.coinListener = new ConditionalListener(
            1,
            new MultiFunction(6),
            new PageCallback(this, 10))
        );

        this.add(this.titleLabel);
        this.row().padTop(5);

        // With extra buttons the list gets 70% of the height and the buttons get a bottom row;
        // without them it gets 80%. For a height of 1000 that is 700 versus 800.
        if (this.extraEntries.size() > 0) {
            this.add(this.scrollPane).prefHeight(layoutSize.height * 0.7f).padBottom(5);
            this.row();

            this.add(android.support.v4.media.session.a_2.e(layoutSize.width, 140, this.extraEntries)).prefWidth(layoutSize.width).expand().bottom();
        } else {
            this.add(this.scrollPane).prefHeight(layoutSize.height * 0.8f).padBottom(5);
        }

        // Repopulates on every resize, so loadItems runs once per layout and the item rows are
        // rebuilt from scratch.
        this.populate(this.loadItems());
    }

    /**
     * Builds a header button bound to presenter action 16 but does not add it anywhere; the caller
     * decides where it goes.
     */
    public final FadingTextButton createHeaderButton() {
        Objects.requireNonNull(this.presenter);
        return this.uiFactory.actionButton(new ScreenAction(this.presenter, 16), KeyFormatter.key(4));
    }

    /**
     * Updates text in place without rebuilding rows. The loop stops at the shorter of entries and
     * cards. populate adds an entry before its button, so if a texture load throws mid-loop,
     * entries holds one more item than cards, and this bound keeps the indices in range.
     */
    public final void refreshTexts() {
        this.titleLabel.setText(RecordListPage.formatTitle(this.playerSettings.coinBalance));

        for (int i = 0; i < Math.min(this.entries.size(), this.cards.size()); i++) {
            this.cards.get(i).setText(this.textFor(this.entries.get(i)));
        }
    }

    /**
     * Clears the table and both parallel lists. For each item in order it then adds an image, a
     * caption from formatTitle(item.getIndex()) and a 140 by 140 commit button, one row per item.
     */
    public final void populate(
        List<? extends ResultEntry> items
    ) {
        this.contentTable.clearChildren();
        this.cards.clear();
        this.entries.clear();

        int capacity = 0;

        for (final ResultEntry item : items) {

            // at most 48 entries are shown
            if (++capacity > 48) {
                break;
            }

            this.entries.add(item);

            final String textureName = this.textureName(item);

            Texture texture = AssetLoader.load(this.uiFactory.assets, textureName, Texture.class, true);

            // A missing texture aborts population with a RuntimeException naming the file. Rows
            // added before it stay in the table.
            if (texture == null) {
                throw new RuntimeException("Texture is null " + textureName);
            }

            final Image image = new Image(texture);

            image.setScaling(Scaling.fill);

            LayoutSize itemSize = this.itemSize();

            this.contentTable.add(image).prefWidth(itemSize.width).prefHeight(itemSize.height).padRight(50);
            this.contentTable.add(this.uiFactory.label(RecordListPage.formatTitle(item.getIndex()))).minWidth(300);

            // Each row gets its own loader, which is shared with the button's task and view
            // runnables and bound to the button once it exists.
            LoaderB loader = new LoaderB();

            FadingTextButton commitButton = this.uiFactory.recordButton(
                this.textFor(item),
                new TaskRunnable(this, loader, item, 2),
                new UiValueProvider(this.uiFactory,    8),
                new UiValueProvider(this.uiFactory,    9),
                new ViewRunnable(4, this, loader)
            );

            loader.bind(commitButton);

            this.cards.add(commitButton);

            this.contentTable.add(commitButton).prefWidth(140).prefHeight(140);
            this.contentTable.row().padTop(70);
        }
    }

    /**
     * Appends one fixed suffix character to the number, so 250 gives "250" followed by that
     * character. It is also used for item captions.
     */
    public static String formatTitle(
        int balance
    ) {
        return balance + "\u8353";
    }

    /**
     * Picks key 34 when playerSettings already has a coin item with this item's text; otherwise it
     * picks key 36.
     */
    public final String textFor(
        Labeled item
    ) {
        return this.playerSettings.hasCoinItem(item.getText()) ? KeyFormatter.key(34) : KeyFormatter.key(36);
    }

    /**
     * Subclass hooks: what a click on an item does, each row's image size and texture file, and
     * the list of items to show.
     */
    public abstract void onItemClicked(
        ResultEntry item
    );

    public abstract LayoutSize itemSize();

    public abstract List<? extends ResultEntry> loadItems();

    public abstract String textureName(
        ResultEntry item
    );
}
