/*
 * Screen for the online play menu, with three translated entries, a panel, a title and a footer
 * button. The screen supplies its own content through the ScreenContent methods, and
 * MenuBuilder.populate builds the table from it. resize stores the layout width as the scale that
 * getTable and getFooter later read, so content is built again for each new size.
 */
package app.game;

import com.google.common.collect.ImmutableList;
import app.factory.DispatchRunnable;
import app.host.GameHost;
import layout.LayoutSize;
import skin.Skin2;
import app.strings.StringHelper;
import app.ui.UiFactory;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import game.ui.FadingTextButton;

import java.util.List;

public final class OnlineMenuScreen extends BaseScreen implements ScreenContent {

    @Override
    public final String getName() {
        return "MenuOnline";
    }

    /**
     * Taken from the layout width on each resize. It is 0 until the first resize, which the
     * constructor performs.
     */
    public float scale;

    @Override
    public final void resize(LayoutSize size) {
        // The table is validated before MenuBuilder adds contents sized from the new scale.
        validate();
        scale = size.width;
        MenuBuilder.populate(this, this, scale, uiFactory);
    }

    public final Skin2 strings;

    public final GameHost session;

    public final UiFactory uiFactory;

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final Table getTable() {
        return MenuBuilder.createPanel(uiFactory, session, scale);
    }

    @Override
    public final String getTitle() {
        return strings.translate("Play Online");
    }

    @Override
    public final List getItems() {

        // The three entries differ only in their label and in the code given to ScreenAction (9,
        // 10, 11). All of them pass false for the last flag.
        MenuEntry m1 = new MenuEntry(strings.translate("Quick Game"), new ScreenAction(session, 9), false);

        MenuEntry m2 = new MenuEntry(strings.translate("New Game"), new ScreenAction(session, 10), false);

        MenuEntry m3 = new MenuEntry(strings.translate("Current Games"), new ScreenAction(session, 11), false);

        Object[] entries = {m1, m2, m3};
        // The list is immutable, so callers can't add or remove menu entries.
        return ImmutableList.copyOf(entries);
    }

    public OnlineMenuScreen(Skin2 localizer, UiFactory factory, GameHost protocol, LayoutSize size) {
        // All three fields are set before resize, because resize calls back into getItems,
        // getTitle and getTable, and those read them.
        strings = localizer;
        uiFactory = factory;
        session = protocol;
        resize(size);
    }

    @Override
    public final Table getFooter() {
        String text = StringHelper.textFor(1);
        // Pressing the footer button dispatches code 9 on this screen. Its label comes from
        // StringHelper.textFor(1).
        FadingTextButton footerButton = uiFactory.createTextButton(new DispatchRunnable(this, 9), text);
        return android.support.v4.media.session.a_2.f(scale, 140, footerButton);
    }
}
