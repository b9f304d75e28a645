/*
 * A preference setting that stores the chosen sound set under boardSoundSet and offers the items
 * of its SoundSetList as the options.
 */
package app.game;

import app.build.PlatformBinding;
import app.promo.DeviceDetector;
import app.promo.GameState;
import events.EventBus;
import events.TypedEvent;
import app.loader.LoaderB;

import java.util.List;

public final class SoundSetChooserModel extends PreferenceSetting {
    public final SoundSetList sets;

    public SoundSetChooserModel(LoaderB index, EventBus eventBus, PlatformBinding rules,
                         EventBus eventBus2, DeviceDetector tv, GameState state,
                         SoundSetList sets) {
        super(index, eventBus, rules, eventBus2, tv, state);
        this.sets = sets;
    }

    @Override
    public final String getPrefKey() {
        return "boardSoundSet";
    }

    @Override
    public final String getDefaultValue() {
        return "";
    }

    @Override
    public final List<SoundSetItem> getOptions() {
        // Returns the same list that SoundSetChooserScreen shows, so the options and the displayed
        // items always match.
        return this.sets.sets;
    }

    @Override
    public final void onApply(ResultEntry entry) {
        // Selecting a sound set needs no extra work here.
    }

    @Override
    public final TypedEvent createAction() {
        // Returns null, so this setting supplies no event of its own.
        return null;
    }
}
