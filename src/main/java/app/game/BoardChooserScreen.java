/*
 * A list page that shows the boards held by its chooser model and passes the clicked board to that
 * model's apply. The constructor adds one header button and then sizes the page. Each entry is
 * drawn from the texture named by the board's label, in a fixed 250 by 200 cell.
 */
package app.game;

import app.host.GameHost;
import app.build.LicenseType;
import app.promo.DeviceDetector;
import app.promo.GameState;
import events.EventBus;
import layout.LayoutSize;
import app.ui.UiFactory;

import java.util.List;

public final class BoardChooserScreen extends RecordListPage {
    public final BoardChooserModel chooser;

    public BoardChooserScreen(LicenseType licenseType, UiFactory uiFactory, EventBus eventBus, BoardChooserModel chooser,
                          MainController playerSettings, DeviceDetector tv, GameState state, GameHost gameHost,
                          LayoutSize layoutSize) {
        super(uiFactory, eventBus, playerSettings, tv, state, gameHost, licenseType);
        this.chooser = chooser;

        headerButtons.add(createHeaderButton());

        resize(layoutSize);
    }

    @Override
    public final List<BoardItem> loadItems() {
        // Returns the model's list itself, so the page shows whatever that list holds when
        // loadItems runs.
        return this.chooser.sets.sets;
    }

    @Override
    public final String textureName(ResultEntry e) {
        BoardItem item = (BoardItem) e;
        // The label is the same string as the name given to BoardItem's constructor.
        return item.label;
    }

    @Override
    public final void onItemClicked(ResultEntry e) {
        BoardItem item = (BoardItem) e;
        this.chooser.apply(item);
    }

    @Override
    public final LayoutSize itemSize() {
        return new LayoutSize(250.0F, 200.0F);
    }

    @Override
    public final String getName() {
        return "Board Chooser";
    }
}
