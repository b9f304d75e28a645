package app.completable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The board animation's step chain (as SittuyinBoardPresenter.animate builds it): a group of
 * steps, then the next link, then onComplete, each only after the one before has completed.
 */
public class CompletableSequenceTest {
    /** A step that completes when the test says so, as an actor's action ends later. */
    private static final class LaterStep extends CompletableBase {
        boolean started;

        @Override
        public void subscribeActual() {
            started = true;
        }
    }

    @Test
    public void onCompleteRunsOnlyAfterEveryStepOfTheGroupHasEnded() {
        List<String> log = new ArrayList<>();
        LaterStep move = new LaterStep();
        LaterStep dim = new LaterStep();
        CompletableBase group = new CompositeCompletable(new ArrayList<>(Arrays.asList(move, dim)));
        LaterStep removal = new LaterStep();
        CompletableBase flow = new SequenceCompletable(group, removal);

        new SequenceCompletable(flow, new CompositeCompletable(() -> log.add("done"))).subscribeActual();

        assertTrue(move.started && dim.started);
        assertTrue(!removal.started);
        move.dispatch();
        dim.dispatch();
        assertTrue(removal.started);
        assertEquals(new ArrayList<>(), log);
        removal.dispatch();
        assertEquals(Arrays.asList("done"), log);
    }

    @Test
    public void aMoveWithNoStepsStillCompletesAndAStepCompletesOnce() {
        List<String> log = new ArrayList<>();
        new SequenceCompletable(new CompositeCompletable(new ArrayList<>()), new CompositeCompletable(() -> log.add("done"))).subscribeActual();
        assertEquals(Arrays.asList("done"), log);

        LaterStep step = new LaterStep();
        step.dispatch();
        try {
            step.dispatch();
            throw new AssertionError("a step completed twice");
        } catch (IllegalStateException expected) {
            // a finished step cannot be chained or finished again
        }
    }
}
