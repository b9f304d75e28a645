package menu;

import java.util.concurrent.Executor;

import app.game.screen.Selection;
import app.loader.LoaderB;
import app.promo.GameInfo;
import app.promo.GamesByPlatform;
import app.promo.StoreActions;
import board.EmptyHolder1;
import control.SessionController;
import events.EventBus;
import match.MatchService;
import platform.Platform;
import screen.ScreenState;

/**
 * What the desktop menu bar is built from (ElevenFactory kind 1): the computer levels, the store
 * host, the selection and the promoted games; its entries have a shortcut key or a game and an
 * action. As a menu session its timer is the executor it runs on.
 */
public final class MenuBuilder extends SessionController {
    public final Executor executor;
    public final EmptyHolder1 holder;
    public final LoaderB screenHolder;
    public final EventBus eventBus;
    public final Selection selection;
    public final ScreenState screenState;
    public final GamesByPlatform gamesByPlatform;
    public final StoreActions shortcuts;
    public final DifficultyOptions difficultyOptions;
    public final AiSettingsHolder extras;
    public final MatchService matchService;

    public MenuBuilder(Executor executor, EmptyHolder1 holder, LoaderB screenHolder, EventBus eventBus,
            Selection selection, ScreenState screenState, GamesByPlatform gamesByPlatform, StoreActions shortcuts,
            DifficultyOptions difficultyOptions, AiSettingsHolder extras, MatchService matchService) {
        this.executor = executor;
        this.holder = holder;
        this.screenHolder = screenHolder;
        this.eventBus = eventBus;
        this.selection = selection;
        this.screenState = screenState;
        this.gamesByPlatform = gamesByPlatform;
        this.shortcuts = shortcuts;
        this.difficultyOptions = difficultyOptions;
        this.extras = extras;
        this.matchService = matchService;
        this.activeTimer = executor;
    }

    /** An entry run by the shortcut key (null for none). */
    public MenuItem shortcutItem(Character key, Object action) {
        return new MenuItem(key, action);
    }

    /** An entry naming a promoted game of the platform. */
    public MenuItem gameItem(Platform platform, GameInfo game) {
        return new MenuItem(game.title, null);
    }
}
