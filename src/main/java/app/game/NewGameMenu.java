/*
 * Builds the New Game menu: a localized title, a panel from MenuBuilder, and entries for one
 * player, two players and the board editor. The first two run ButtonAction codes 0 and 1; the
 * editor runs a ScreenAction with code 8. resize stores the width and repopulates through
 * MenuBuilder, passing this object as both screen and content. stateSaved is fixed to false and
 * emptyName to null, so the editor entry is always listed and getName returns "New Game".
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import skin.Skin2;
import java.util.Objects;
import app.ui.UiFactory;
import app.host.GameHost;
import settings.SettingsHost;
import menu.MenuStyle;
import layout.LayoutSize;
import logging.LoggerFactory;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class NewGameMenu extends BaseScreen implements ScreenContent {
    public final GameHost strings;
    public final SettingsHost settingsHost;
    public final Skin2 localizer;
    public final UiFactory skin;
    public final MenuStyle menuStyle;
    public final boolean stateSaved;
    public final String emptyName;

    public float rowWidth;

    public NewGameMenu(LoggerFactory t3Logger, Skin2 localizer, UiFactory skin, SettingsHost settingsHost, MenuStyle menuStyle, GameHost skinHost, LayoutSize size) {
        t3Logger.getLogger(NewGameMenu.class);

        // ButtonAction hands this value on as the title of the screen it opens.
        this.emptyName = null;

        this.localizer = localizer;
        this.skin = skin;
        this.settingsHost = settingsHost;
        this.menuStyle = menuStyle;
        strings = skinHost;
        stateSaved = false;

        // Must come last, because it reads skin, which is assigned above.
        resize(size);
    }

    @Override
    public final Table getTable() {
        GameHost strings = this.strings;
        UiFactory skin = this.skin;
        float rowWidth = this.rowWidth;

        return MenuBuilder.createPanel(skin, strings, rowWidth);
    }

    @Override
    public final String getTitle() {
        return localizer.localize("New Game");
    }

    @Override
    public final List getItems() {
        ArrayList list = new ArrayList();

        String onePlayer = localizer.localize("One Player");
        // Code 0 makes ButtonAction open the save/load menu; code 1 opens the two-player mode
        // screen.
        MenuEntry onePlayerEntry = new MenuEntry(onePlayer, new ButtonAction(this, 0), false);

        String twoPlayer = localizer.localize("Two Player");
        MenuEntry twoPlayerEntry = new MenuEntry(twoPlayer, new ButtonAction(this, 1), false);

        // Entry order is fixed: One Player, Two Player, then Board Editor when stateSaved is
        // false.
        list.addAll(ImmutableList.of(onePlayerEntry, twoPlayerEntry));

        boolean stateSaved = this.stateSaved;
        if (!stateSaved) {
            this.settingsHost.getClass();

            String boardEditor = this.localizer.localize("Board Editor");
            // Throws NullPointerException before the entry is built if strings is null.
            Objects.requireNonNull(strings);
            list.add(new MenuEntry(boardEditor, new ScreenAction(strings, 8), false));
        }

        if (!stateSaved) {
            menuStyle.getClass();
        }

        return list;
    }

    @Override
    public final Table getFooter() {
        return null;
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final String getName() {
        return stateSaved ? "New Game with State" : "New Game";
    }

    @Override
    public final void resize(LayoutSize size) {
        validate();

        UiFactory factory = skin;
        // The width is stored before populate, so getTable builds its panel with the new width if
        // it is called during population.
        rowWidth = size.width;

        MenuBuilder.populate(this, this, rowWidth, factory);
    }
}
