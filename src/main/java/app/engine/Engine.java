package app.engine;

import app.evaluation.Evaluator;
import app.search.SearchOptions;

/**
 * A move engine assembly: its parts as the engine factory hands them over.
 */
public final class Engine {
    public final Object[] parts;

    public Engine(EngineSetup setup, SearchOptions options, MoveRules rules, MoveChecker checker, MoveHistory history,
            Evaluator evaluator, PositionAnalyzer analyzer, EngineCallbacks callbacks) {
        this.parts = new Object[] {setup, options, rules, checker, history, evaluator, analyzer, callbacks};
    }
}
