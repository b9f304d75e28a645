package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.sittuyin.SittuyinBoardState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.clock.TimeController;
import app.factory.DispatchRunnable;
import app.game.screen.GameScreen;
import app.ui2.GameInfoPanel;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    /**
     * From the start, by touch: a one-player game of one minute; once the player has moved and
     * the computer has answered, the player's clock runs down on the screen; when the rest of the
     * minute has passed, the flag falls: the game ends, the computer's side wins, and the board
     * takes no more moves.
     */
    @Test
    public void clockRunsDownAndTheFlagFallEndsTheGame() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        app.tap(app.button(text.KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("One Player"));
        app.choose(app.selectBox("1 minute"), "1 minute");
        app.choose(app.selectBox("★"), "★");
        app.tap(app.button("Play"));
        StartHarness.frames(30);
        assertEquals(TimeConstraints.TIME_1, screen.game.gameSession.game.settings.getTimeConstraints());
        SittuyinBoardState board = (SittuyinBoardState) screen.game.gameManager.boardRules.model;
        TimeController clock = screen.game.tileStore.controller;
        Label time = (Label) ((GameInfoPanel) screen.mainMenu.boardActor).getSide(GameSide.FIRST).timerLabel;
        assertEquals("01:00", time.getText().toString());

        app.tapCell(3, 7);
        app.tapCell(4, 7);
        for (int i = 0; i < 20 && board.moves.size() < 3; i++) {
            StartHarness.frames(15);
        }
        assertEquals("the setup, the player's move and the answer", 3, board.moves.size());
        StartHarness.frames(90);
        int left = clock.timeState.getTimeLeftForSideSec(GameSide.FIRST);
        assertTrue("the player's clock runs", left < 60);
        assertEquals(String.format("00:%02d", left), time.getText().toString());

        // The rest of the minute: the clock's once-a-second tick, as its scheduler posts it.
        for (int i = 0; i < left; i++) {
            Gdx.app.postRunnable(new DispatchRunnable(clock, 18));
        }
        StartHarness.frames(30);
        assertEquals("00:00", time.getText().toString());
        assertTrue(screen.game.gameStatus.isOver());
        assertNotNull("the result shows", TwoPlayerGameTest.label(screen.getRoot(), "Black won!"));
        app.tapCell(3, 6);
        app.tapCell(4, 6);
        StartHarness.frames(30);
        assertEquals("no move after the flag fall", 3, board.moves.size());
    }
}
