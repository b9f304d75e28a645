package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.sittuyin.SittuyinBoardState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.screen.GameScreen;
import app.ui2.GameInfoPanel;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerGameTest {
    /**
     * From the start, by touch: New Game, Two Player, Play; each side shows its player's avatar;
     * both sides arrange their pieces (the black king boxed in at c6), then play to mate by the
     * red horse on e5, and the result shows.
     */
    @Test
    public void gameOnOneDeviceRunsToMateAndShowsTheResult() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        StartHarness.frames(180);
        app.tap(app.button(text.KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("Two Player"));
        app.tap(app.button("Play"));
        StartHarness.frames(30);
        assertSame(screen.mainMenu, screen.peekScreen());
        assertEquals(GameSettingsType.TWO_PLAYER, screen.game.gameSession.game.settings.getType());
        GameInfoPanel panels = (GameInfoPanel) screen.game.uiContextHolder.get();
        assertEquals("each player's avatar", "playerAvatarPanda.png playerAvatarPolar.png",
                ChoosersTest.texture(screen, (Actor) panels.getSide(GameSide.FIRST).avatar) + " "
                        + ChoosersTest.texture(screen, (Actor) panels.getSide(GameSide.SECOND).avatar));
        SittuyinBoardState board = (SittuyinBoardState) screen.game.gameManager.boardRules.model;

        // The arrangement: swaps within each side's zone.
        move(app, 1, 5, 2, 5);
        move(app, 6, 1, 5, 2);
        move(app, 5, 3, 6, 2);
        assertEquals("3r1r2/1nf1s3/1sknpppp/pppp4/4PPPP/PPPPFNS1/3N1SK1/2R1R3", OnePlayerGameTest.position(board));
        // The play.
        move(app, 3, 7, 4, 7);
        move(app, 7, 3, 6, 3);
        move(app, 1, 6, 0, 6);
        move(app, 5, 5, 4, 5);
        move(app, 2, 5, 4, 4);
        StartHarness.frames(60);
        assertEquals("the arrangement's start, five moves", 6, board.moves.size());
        assertTrue(screen.game.gameStatus.isOver());
        assertNotNull("the result shows", label(screen.getRoot(), "Red won!"));
    }

    /**
     * The autosaved two-player game is restored at the start: red, with no general left, has a
     * pawn on f6 (a long diagonal in black's half). A tap on the pawn and a tap on it again turn
     * it into a general in place; black is to move, and its king, the one piece it can move, is
     * chosen for it.
     */
    @Test
    public void pawnTappedTwiceOnItsPromotionSquareBecomesAGeneral() throws IOException {
        String game = "{\"gameSettings\":{\"type\":\"TWO_PLAYER\",\"timeConstraints\":\"NO_TIME\"},"
                + "\"timeProfile\":{\"timeLeftPlayer1Sec\":600,\"timeLeftPlayer2Sec\":600},"
                + "\"dimension\":{\"numberOfRows\":8,\"numberOfColumns\":8},"
                + "\"moves\":[{\"initialState\":\"k7/8/5P2/8/8/8/8/K7[] w - - 16 9\"}],\"gameId\":\"p\"}";
        try (FileOutputStream out = new FileOutputStream(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "autosave"))) {
            out.write(game.getBytes("UTF-8"));
        }
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        SittuyinBoardState board = (SittuyinBoardState) app.screen.game.gameManager.boardRules.model;
        assertEquals("k7/8/5P2/8/8/8/8/K7", OnePlayerGameTest.position(board));
        move(app, 5, 5, 5, 5);
        assertEquals("k7/8/5F2/8/8/8/8/K7", OnePlayerGameTest.position(board));
        assertEquals(GameSide.SECOND, board.currentSide());
        assertEquals("black's only movable piece is chosen for it", Cell.of(7, 0), app.screen.game.boardInput.source);
    }

    static void move(StartHarness app, int fromRow, int fromColumn, int toRow, int toColumn) {
        app.tapCell(fromRow, fromColumn);
        app.tapCell(toRow, toColumn);
        StartHarness.frames(30);
    }

    static Label label(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            if (actor instanceof Label && text.contentEquals(((Label) actor).getText())) {
                return (Label) actor;
            }
            if (actor instanceof Group) {
                Label found = label((Group) actor, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
