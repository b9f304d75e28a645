/*
 * Packs the fifteen parts of an engine assembly into one array in parameter order, log at index 0
 * through executor at index 14, so a part is found by its position. No argument is checked, so a
 * null part is stored as null.
 */
package app.engine;

import java.util.concurrent.Executor;

import app.bus.ActionBus;
import app.clock.Clock;
import app.sink.LogSink;
import app.storage.Storage;

/**
 * A game engine assembly: its parts as the engine factory hands them over.
 */
public final class GameEngine {
    public final Object[] parts;

    public GameEngine(LogSink log, LogSink errorLog, RuleSet rules, Clock clock, MoveValidator validator,
            BoardRules boardRules, ScoreCalculator scores, StateMachine states, PieceFactory pieces, ActionBus actions,
            TimeControl time, Storage storage, Notifier notifier, Archive archive, Executor executor) {
        this.parts = new Object[] {log, errorLog, rules, clock, validator, boardRules, scores, states, pieces, actions,
                time, storage, notifier, archive, executor};
    }
}
