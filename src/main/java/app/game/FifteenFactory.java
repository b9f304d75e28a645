/*
 * Builds either a ProfileScreenFactory or a GameEngine from fifteen provider slots on each get()
 * call, chosen by the _case value fixed at construction. Case 0 passes the fifteen providers on
 * unresolved. Every other value resolves each slot once, p1 through p15, and casts the result to
 * the type the GameEngine constructor takes.
 */
package app.game;

import javax.inject.Provider;

import app.sink.LogSink;
import app.engine.RuleSet;
import app.engine.MoveValidator;
import app.clock.Clock;
import app.engine.BoardRules;
import app.engine.ScoreCalculator;
import app.engine.StateMachine;
import app.engine.PieceFactory;
import app.bus.ActionBus;
import app.engine.TimeControl;
import app.storage.Storage;
import app.engine.Notifier;
import app.engine.Archive;
import app.engine.GameEngine;

import java.util.concurrent.Executor;

public final class FifteenFactory implements Provider {

    /**
     * Only 0 is special. Any other value, negatives included, yields a GameEngine.
     */
    public final int _case;

    public FifteenFactory(
        Provider p1,
        Provider p2,
        Provider p3,
        Provider p4,
        Provider p5,
        Provider p6,
        Provider p7,
        Provider p8,
        Provider p9,
        Provider p10,
        Provider p11,
        Provider p12,
        Provider p13,
        Provider p14,
        Provider p15,
        int _case
    ) {
        // Providers are stored as given, with no null checks.
        this._case = _case;
        this.p1    = p1;
        this.p2    = p2;
        this.p3    = p3;
        this.p4    = p4;
        this.p5    = p5;
        this.p6    = p6;
        this.p7    = p7;
        this.p8    = p8;
        this.p9    = p9;
        this.p10   = p10;
        this.p11   = p11;
        this.p12   = p12;
        this.p13   = p13;
        this.p14   = p14;
        this.p15   = p15;
    }

    /**
     * What each slot must yield depends on _case, since case 0 never calls get() on any of them.
     */
    public final Provider p1;

    public final Provider p2;

    public final Provider p3;

    public final Provider p4;

    public final Provider p5;

    public final Provider p6;

    public final Provider p7;

    public final Provider p8;

    public final Provider p9;

    public final Provider p10;

    public final Provider p11;

    public final Provider p12;

    public final Provider p13;

    public final Provider p14;

    public final Provider p15;

    @Override
    public final Object get() {
        switch (_case) {
            case 0: {

                // Nothing is resolved here. The same Provider instances go on in slot order, p1 to
                // p15.
                return new ProfileScreenFactory(
                    p1,
                    p2,
                    p3,
                    p4,
                    p5,
                    p6,
                    p7,
                    p8,
                    p9,
                    p10,
                    p11,
                    p12,
                    p13,
                    p14,
                    p15
                );
            }

            default: {
                // Arguments are evaluated left to right, so p1 through p15 are called in order. p1
                // and p2 are both cast to LogSink but resolved separately. A failed cast throws
                // ClassCastException before the engine is constructed.
                return new GameEngine(
                    (LogSink) p1.get(),
                    (LogSink) p2.get(),
                    (RuleSet) p3.get(),
                    (Clock) p4.get(),
                    (MoveValidator) p5.get(),
                    (BoardRules) p6.get(),
                    (ScoreCalculator) p7.get(),
                    (StateMachine) p8.get(),
                    (PieceFactory) p9.get(),
                    (ActionBus) p10.get(),
                    (TimeControl) p11.get(),
                    (Storage) p12.get(),
                    (Notifier) p13.get(),
                    (Archive) p14.get(),
                    (Executor) p15.get()
                );
            }
        }
    }
}
