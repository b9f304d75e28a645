package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.screen.GameScreen;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /**
     * The start job: the launcher builds the object graph and hands GameApp to libGDX; the splash
     * shows over the board, then the board with the start position; a touch on the board's menu
     * button opens the game menu.
     */
    @Test
    public void startShowsSplashThenBoardWhoseMenuButtonOpensTheGameMenu() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        assertNotNull("GameApp.create() built the game screen", screen);
        assertSame("the splash is on top", screen.pauseDialog, screen.peekScreen());

        StartHarness.frames(180);
        assertSame("the splash closed over the board", screen.mainMenu, screen.peekScreen());
        assertEquals("the pieces of the start position", 32, screen.boardView.pieceLayer.getChildren().size);

        app.tap(app.button(text.KeyFormatter.format(8)));
        assertSame("the game menu opened", screen.gameMenu, screen.peekScreen());
    }
}
