/*
 * Holds one slot's avatar preference. owner decides the option list, the preference key and the
 * default avatar name. Applying a choice stores the entry in model, and createAction returns a
 * TypeCodeEvent built with code 25. AvatarChooserScreen reaches this panel through applyChoice,
 * which delegates to the inherited apply.
 */
package app.game;

import java.util.List;

import app.build.PlatformBinding;
import app.game5.PlayerType;
import app.promo.DeviceDetector;
import app.promo.GameState;
import events.EventBus;
import events.TypedEvent;
import events.TypeCodeEvent;
import app.loader.LoaderB;

public final class AvatarPanel extends PreferenceSetting {
    public final AvatarLists avatarLists;
    public final PlayerType owner;
    /** The avatar chosen last (set when one is applied). */
    public AvatarEntry model;

    public AvatarPanel(LoaderB locale, EventBus eventDispatcher, PlatformBinding storage, EventBus autoSettings, DeviceDetector adapter, GameState reward, AvatarLists avatarLists, PlayerType owner) {
        super(locale, eventDispatcher, storage, autoSettings, adapter, reward);

        this.avatarLists = avatarLists;
        this.owner = owner;
    }

    @Override
    public final void onApply(ResultEntry item) {
        // Items that are not AvatarEntry throw ClassCastException.
        AvatarEntry entry = (AvatarEntry) item;
        this.model = entry;
    }

    @Override
    public final TypedEvent createAction() {
        return new TypeCodeEvent(25);
    }

    @Override
    public final String getPrefKey() {
        // Example: owner COMPUTER gives the key "computeravatar", and PLAYER_1 gives
        // "player_1avatar".
        return owner.name().toLowerCase() + "avatar";
    }

    @Override
    public final List getOptions() {
        // Only COMPUTER gets the computer list; every other owner shares the player list.
        return owner == PlayerType.COMPUTER
            ? avatarLists.computerAvatars
            : avatarLists.playerAvatars;
    }

    @Override
    public final String getDefaultValue() {
        // Three cases: COMPUTER, PLAYER_1, and any other owner, which falls through to
        // playerAvatarPolar, so the two named human cases start with different avatars.
        String defaultAvatarName;
        if (owner == PlayerType.COMPUTER) {
            avatarLists.getClass();
            defaultAvatarName = "AIAvatar";
        } else if (owner == PlayerType.PLAYER_1) {
            avatarLists.getClass();
            defaultAvatarName = "playerAvatarPanda";
        } else {
            avatarLists.getClass();
            defaultAvatarName = "playerAvatarPolar";
        }

        return defaultAvatarName;
    }

    /** Chooses the avatar: the same as apply. */
    public final void applyChoice(AvatarEntry entry) {
        apply(entry);
    }
}
