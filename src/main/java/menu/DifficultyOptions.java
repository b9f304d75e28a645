package menu;

import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import java.util.concurrent.Executor;

import app.loader.LoaderB;
import difficulty.DifficultyList;
import events.EventBus;

/**
 * The computer levels the menu offers (SextetFactory kind 2): the levels, how each is named, and
 * the bus a chosen level is posted on.
 */
public final class DifficultyOptions {
    public final Executor executor;
    public final EventBus eventBus;
    public final AIDifficultyRenderingConfigurator renderer;
    public final LoaderB screenHolder;
    public final DifficultyList difficultySource;
    public final TwoPlayerBoardGameSettings defaultSettings;

    public DifficultyOptions(Executor executor, EventBus eventBus, AIDifficultyRenderingConfigurator renderer,
            LoaderB screenHolder, DifficultyList difficultySource, TwoPlayerBoardGameSettings defaultSettings) {
        this.executor = executor;
        this.eventBus = eventBus;
        this.renderer = renderer;
        this.screenHolder = screenHolder;
        this.difficultySource = difficultySource;
        this.defaultSettings = defaultSettings;
    }
}
