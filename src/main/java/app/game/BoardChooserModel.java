package app.game;

import app.build.PlatformBinding;
import app.loader.LoaderB;
import app.promo.DeviceDetector;
import app.promo.GameState;
import events.EventBus;
import events.TypedEvent;

import java.util.List;

/**
 * Board preference, stored under the key "boardSet"; its options are the boards of sets.
 */
public final class BoardChooserModel extends PreferenceSetting {
    public final BoardSetList sets;
    /** Where the chosen board is set: the board settings, whose background the board draws. */
    public app.options.OptionHolder holder;

    public BoardChooserModel(LoaderB gameHost, EventBus listenerRegistrar, PlatformBinding preferences,
            EventBus eventBus, DeviceDetector platform, GameState localeHolder, BoardSetList sets) {
        super(gameHost, listenerRegistrar, preferences, eventBus, platform, localeHolder);
        this.sets = sets;
    }

    @Override
    public String getPrefKey() {
        return "boardSet";
    }

    @Override
    public String getDefaultValue() {
        return "sittuyinWood.png";
    }

    @Override
    public List<BoardItem> getOptions() {
        return sets.sets;
    }

    @Override
    public void onApply(ResultEntry entry) {
        // The board settings keep the choice for boards built later; the boards of the game
        // screen show it at once.
        String name = ((BoardItem) entry).label;
        ((boardconfig.BoardSettings) holder).backgroundName = name;
        app.game.screen.GameScreen host = (app.game.screen.GameScreen) game.current;
        if (host != null) {
            host.boardView.setBackgroundTexture(name);
            host.boardViewSecond.setBackgroundTexture(name);
            host.boardViewThird.setBackgroundTexture(name);
        }
    }

    @Override
    public TypedEvent createAction() {
        return null;
    }

    /** The board setting as the game module makes it: the chosen board goes into holder. */
    public BoardChooserModel(LoaderB gameHost, EventBus listenerRegistrar, PlatformBinding preferences,
            EventBus eventBus, DeviceDetector platform, GameState localeHolder, BoardSetList sets,
            app.options.OptionHolder holder) {
        this(gameHost, listenerRegistrar, preferences, eventBus, platform, localeHolder, sets);
        this.holder = holder;
    }
}
