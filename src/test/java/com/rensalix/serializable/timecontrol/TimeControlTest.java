/*
 * Builds a two-player clock from time settings and checks it: ticks, increments and surrender
 * change one side's seconds, a snapshot reloads into another clock, and two snapshots combine per
 * side by the lower time. An unlimited clock refuses ticks, and a clock cannot mix an unlimited
 * side with a limited one.
 */
package com.rensalix.serializable.timecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import org.junit.Test;

/**
 * The game clock: a time control from the settings, ticks, increments and surrender.
 */
public class TimeControlTest {

    @Test
    public void clockFromSettingsTicksAndStopsAtZero() {
        TwoPlayerMutableTimeProfile clock = TwoPlayerBoardGameSettings
                .twoPlayer(TimeConstraints.TIME_1_INCREMENT_1).getMutableTimeProfile();
        assertEquals(60, clock.getTimeLeftForSideSec(GameSide.FIRST));
        assertEquals(60, clock.getTimeLeftForSideSec(GameSide.SECOND));
        clock.tickSecForSide(GameSide.FIRST);
        // The increment goes to the side that did not tick, so the two changes can be told apart:
        // FIRST 60 to 59, SECOND 60 to 61.
        clock.incrementTimeForSide(GameSide.SECOND, TimeConstraints.TIME_1_INCREMENT_1.getIncrementalSecond());
        assertEquals(59, clock.getTimeLeftForSideSec(GameSide.FIRST));
        assertEquals(61, clock.getTimeLeftForSideSec(GameSide.SECOND));
        clock.surrenderForSide(GameSide.FIRST);
        // A tick after surrender leaves FIRST at 0, not below it.
        clock.tickSecForSide(GameSide.FIRST);
        assertEquals(0, clock.getTimeLeftForSideSec(GameSide.FIRST));

        // A saved profile is loaded back, and the lower time of two profiles is taken per side.
        TwoPlayerImmutableTimeProfile saved = TwoPlayerImmutableTimeProfile.create(clock);
        // The 1 and 1 seconds are only a starting value, and loadState replaces them.
        TwoPlayerMutableTimeProfile restored = TwoPlayerMutableTimeProfile.create(1, 1);
        restored.loadState(saved);
        assertEquals(61, restored.getTimeLeftForSideSec(GameSide.SECOND));
        // The minimum is taken per side: FIRST gets min(0, 30) = 0 and SECOND gets min(61, 90) =
        // 61.
        TwoPlayerImmutableTimeProfile min = TwoPlayerImmutableTimeProfile.createMin(saved,
                TwoPlayerImmutableTimeProfile.create(30, 90));
        assertEquals(0, min.getTimeLeftForSideSec(GameSide.FIRST));
        assertEquals(61, min.getTimeLeftForSideSec(GameSide.SECOND));
    }

    @Test
    public void noTimeLimit() {
        TwoPlayerMutableTimeProfile clock = TwoPlayerBoardGameSettings
                .twoPlayer(TimeConstraints.NO_TIME).getMutableTimeProfile();
        assertTrue(clock.isNoTimeLimitForSide(GameSide.FIRST));
        // An unlimited clock must not tick, and a limited one cannot be made unlimited.
        try {
            clock.tickSecForSide(GameSide.FIRST);
            // AssertionError is not an IllegalStateException, so the catch below lets it escape
            // and fail the test.
            throw new AssertionError("ticked an unlimited clock");
        } catch (IllegalStateException expected) {
        }
        try {
            TwoPlayerMutableTimeProfile.create(TwoPlayerTimeProfile.NO_TIME_LIMIT, 60);
            throw new AssertionError("made a limited clock without a limit");
        } catch (IllegalStateException expected) {
        }
    }
}
