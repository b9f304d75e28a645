/*
 * Chooser page that lists the piece sets held by a PieceSetSetting and hands the one clicked back
 * to that setting. RecordListPage drives the list: it calls loadItems for the entries, textureName
 * for each picture and itemSize for the cell size, and it calls onItemClicked when an entry is
 * picked.
 */
package app.game;

import app.build.LicenseType;
import app.host.GameHost;
import layout.LayoutSize;
import app.promo.DeviceDetector;
import app.promo.GameState;
import app.ui.UiFactory;
import events.EventBus;

import java.util.List;

public final class PieceSetChooserScreen extends RecordListPage {

    @Override
    public final String getName() {
        return "PieceSet Chooser";
    }

    public final PieceSetSetting pieceSets;

    @Override
    public final List loadItems() {
        // Returns the setting's own list instead of a copy, so this page shows whatever that list
        // holds when it is read.
        return pieceSets.pieceSetList.items;
    }

    @Override
    public final void onItemClicked(ResultEntry entry) {
        // Every entry in the list must be a PieceSet. Any other ResultEntry makes this cast throw
        // a ClassCastException.
        PieceSet pieceSet = (PieceSet) entry;
        pieceSets.select(pieceSet);
    }

    @Override
    public final String textureName(ResultEntry entry) {
        return ((PieceSet) entry).textureName;
    }

    @Override
    public final LayoutSize itemSize() {
        // Every cell is a fixed 250 by 200, whatever the screen size.
        return new LayoutSize(250f, 200f);
    }

    public PieceSetChooserScreen(LicenseType licenseType, UiFactory uiFactory, EventBus eventBus,
                                 PieceSetSetting pieceSetSetting, MainController playerSettings, DeviceDetector deviceDetector,
                                 GameState gameState, GameHost protocol, LayoutSize size) {

        super(uiFactory, eventBus, playerSettings, deviceDetector, gameState, protocol, licenseType);
        pieceSets = pieceSetSetting;
        // The header button is added before resize, so the first layout includes it.
        headerButtons.add(createHeaderButton());
        resize(size);
    }
}
