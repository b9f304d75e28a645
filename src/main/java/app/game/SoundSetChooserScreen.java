/*
 * A list page of the sound sets from its chooser model; clicking one passes it to the model's
 * apply. Each item's picture is soundSet followed by the set name and .png, in a fixed 250 by 200
 * cell. The constructor adds one header button before its first resize.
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

public final class SoundSetChooserScreen extends RecordListPage {
    public final SoundSetChooserModel chooser;

    public SoundSetChooserScreen(LicenseType licenseType, UiFactory uiFactory, EventBus eventBus, SoundSetChooserModel chooser,
                          MainController playerSettings, DeviceDetector tv, GameState state, GameHost gameHost,
                          LayoutSize layoutSize) {
        super(uiFactory, eventBus, playerSettings, tv, state, gameHost, licenseType);
        this.chooser = chooser;

        headerButtons.add(createHeaderButton());

        resize(layoutSize);
    }

    @Override
    public final List<SoundSetItem> loadItems() {
        return this.chooser.sets.sets;
    }

    @Override
    public final String textureName(ResultEntry e) {
        SoundSetItem item = (SoundSetItem) e;
        // For example, a set named Wood gives soundSetWood.png.
        return "soundSet" + item.setName + ".png";
    }

    @Override
    public final void onItemClicked(ResultEntry e) {
        SoundSetItem item = (SoundSetItem) e;
        this.chooser.apply(item);
    }

    @Override
    public final LayoutSize itemSize() {
        return new LayoutSize(250.0F, 200.0F);
    }

    @Override
    public final String getName() {
        return "Sound Set Chooser";
    }
}
