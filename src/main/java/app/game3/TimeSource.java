package app.game3;

import app.play.GameService;
import app.storage.ClockSource;
import config.ConfigHolder;
import events.EventBus;
import game.GameRules;
import logging.LoggerFactory;

/**
 * What the end-of-game handler is given besides the board and the clock (ProviderCombiner kind 13
 * builds it from the game service, the history, the stored flags and the rules). Nothing reads it.
 */
public final class TimeSource {
    public TimeSource(LoggerFactory loggerFactory, GameService gameService, ConfigHolder history,
            ClockSource flags, GameStateHolder stateHolder, GameRules rules, EventBus eventBus) {
    }
}
