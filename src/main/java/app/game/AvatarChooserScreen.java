/*
 * Lists the avatar choices for one player slot as a page of records and applies the one tapped.
 * selectedPlayer picks both the option list, through
 * avatarSource.get(selectedPlayer).getOptions(), and the panel that receives the click. Keeping it
 * unchanged between loading items and handling a click keeps the listing and the applied choice on
 * the same slot. Image names are built from the avatar name, with a "1" suffix for the computer
 * slot.
 */
package app.game;

import java.util.List;

import app.build.LicenseType;
import app.game5.PlayerType;
import app.promo.DeviceDetector;
import app.promo.GameState;
import app.ui.UiFactory;
import layout.LayoutSize;
import events.EventBus;
import app.host.GameHost;

public final class AvatarChooserScreen extends RecordListPage {
    public final ViewModelMap avatarSource;
    public PlayerType selectedPlayer = PlayerType.PLAYER_1;

    public AvatarChooserScreen(LicenseType translations, UiFactory uiFactory, EventBus eventBus, ViewModelMap avatarSource, MainController accountStatus, DeviceDetector classicAdapter, GameState rewardManager, GameHost skin, LayoutSize size) {
        super(uiFactory, eventBus, accountStatus, classicAdapter, rewardManager, skin, translations);

        this.avatarSource = avatarSource;

        headerButtons.add(createHeaderButton());

        resize(size);
    }

    @Override
    public final String getName() {
        return "PlayaerAvatar Chooser";
    }

    @Override
    public final void onItemClicked(ResultEntry item) {
        // Any ResultEntry that is not an AvatarEntry throws ClassCastException here.
        AvatarEntry entry = (AvatarEntry) item;

        avatarSource.get(selectedPlayer).applyChoice(entry);
    }

    @Override
    public final String textureName(ResultEntry item) {
        AvatarEntry entry = (AvatarEntry) item;

        String avatarName = entry.avatarName;

        PlayerType type = selectedPlayer;

        // Example: entry name "AIAvatar" gives "AIAvatar1.png" when the slot is COMPUTER and
        // "AIAvatar.png" for any other slot.
        if (type == PlayerType.COMPUTER) {
            return avatarName + "1.png";
        } else {
            return avatarName + ".png";
        }
    }

    @Override
    public final List loadItems() {
        return avatarSource.get(selectedPlayer).getOptions();
    }

    @Override
    public final LayoutSize itemSize() {
        // Every cell is a fixed 130 by 130, whatever the screen size.
        return new LayoutSize(130f, 130f);
    }
}
