/*
 * Static helpers that lay out a menu. populate empties the screen and fills it from top to bottom:
 * the content's header table, an optional title, one button per MenuEntry, then the footer or a
 * padded spacer. After that it links the header's and footer's Highlightable buttons to the first
 * and last item buttons through AnalyticsTracker. createPanel builds a two-button row running
 * ScreenAction ids 13 and 16.
 */
package app.game;

import app.host.GameHost;
import com.google.common.collect.ImmutableList;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import focus.AnalyticsTracker;
import skin.Skin2;
import text.KeyFormatter;
import app.ui.UiValueProvider;
import app.ui.UiFactory;
import game.ui.FadingTextButton;
import game.ui.Highlightable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess") public abstract class MenuBuilder {

    public static Table createPanel(UiFactory uiFactory, GameHost gameHost, float width) {
        FadingTextButton backButton = uiFactory.createButton(new ScreenAction(gameHost, 13), KeyFormatter.key(2));
        FadingTextButton menuButton = uiFactory.createButton(new ScreenAction(gameHost, 16), KeyFormatter.key(4));
        Table buttons = android.support.v4.media.session.a_2.f(width, 140, backButton, menuButton);
        // Only the back button gets its animator activated; the menu button keeps its default.
        backButton.animator.active = true;

        return buttons;
    }

    /**
     * MainMenuScreen passes itself as both screen and menu. clearChildren drops the old rows, so
     * each call rebuilds from scratch.
     */
    public static void populate(BaseScreen screen, ScreenContent menu, float width, UiFactory uiFactory) {
        screen.clearChildren();

        Group menuTable = menu.getTable();
        screen.add(menuTable).prefWidth(width).expand().top();
        screen.row();

        String title = menu.getTitle();
        // A null title, which MainMenuScreen returns, adds no label and no 120 padding row.
        if (title != null) {
            Skin2 skin = uiFactory.fonts;
            screen.add(uiFactory.createLabel(title, skin.titleStyle, new UiValueProvider(uiFactory, 12)));
            screen.row().padTop(120);
        }

        List<Actor> allButtons = new ArrayList<>();
        // Buttons are created in list order, so the first and last ones here are the ones linked
        // below.
        for (MenuEntry e : (List<MenuEntry>) menu.getItems()) {
            allButtons.add(ButtonFactory.addMenuButton(screen, e.label, uiFactory, e.action, e.enabled));
        }
        AnalyticsTracker.chain(allButtons, false);

        Group footer = menu.getFooter();
        // Without a footer, a row padded by 200 and an expanding empty actor take the bottom
        // instead.
        if (footer != null) {
            screen.add(footer).prefWidth(width).expand().bottom();
        } else {
            screen.row().padTop(200);
            screen.add(new Actor()).expand();
        }

        // With no items there is nothing to link, and get(0) would throw, so all linking is
        // skipped.
        if (!allButtons.isEmpty()) {
            List<Highlightable> tableActors = new ArrayList<>();
            // Only Highlightable children of the header and footer take part in the links.
            for (Actor actor : menuTable.getChildren()) {
                if (actor instanceof Highlightable) tableActors.add(((Highlightable) actor));
            }

            List<Highlightable> footerActors = new ArrayList<>();
            if (footer != null) {
                for (Actor actor : footer.getChildren()) {
                    if (actor instanceof Highlightable) footerActors.add(((Highlightable) actor));
                }
            }

            // Connect the header's buttons to the first item and the last item to the footer's buttons.
            AnalyticsTracker.link(tableActors, ImmutableList.of(allButtons.get(0)));
            AnalyticsTracker.link(ImmutableList.of(allButtons.get(allButtons.size() - 1)), footerActors);
        }
    }
}
