package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.sittuyin.SittuyinBoardState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui2.BoardActor;
import layout.CellPosition;

@RunWith(RobolectricTestRunner.class)
public class BoardAnimationTest {
    /**
     * From the start, by touch, in a one-player game: a pawn takes a pawn. The capturing piece's
     * actor glides to the target cell, the captured one is dimmed and then taken off the board,
     * and only after these steps does the turn pass to the computer, who answers.
     */
    @Test
    public void captureMovesThePieceRemovesTheTakenOneThenPassesTheTurn() {
        StartHarness app = new StartHarness();
        StartHarness.frames(180);
        app.tap(app.button(text.KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("One Player"));
        app.tap(app.button("Play"));
        StartHarness.frames(30);
        SittuyinBoardState board = (SittuyinBoardState) app.screen.game.gameManager.boardRules.model;
        BoardActor view = app.screen.boardView;
        Actor mover = pieceAt(view, 3, 4);
        Actor taken = pieceAt(view, 4, 3);
        assertNotNull(mover);
        assertNotNull(taken);

        app.tapCell(3, 4);
        app.tapCell(4, 3);
        for (int i = 0; i < 60 && taken.hasParent(); i++) {
            StartHarness.frames(1);
        }
        assertNull("the taken piece is off the board", taken.getParent());
        assertSame("the same actor has moved", mover, pieceAt(view, 4, 3));
        assertEquals("faded out before it went", 0f, taken.getColor().a, 0.01f);
        for (int i = 0; i < 20 && board.moves.size() < 3; i++) {
            StartHarness.frames(15);
        }
        assertEquals("the setup, the capture and the answer", 3, board.moves.size());
    }

    /** The piece actor centred on this cell of the board, or null. */
    static Actor pieceAt(BoardActor view, int row, int column) {
        CellPosition position = view.tileLayout.getPosition(Cell.of(row, column));
        for (Actor actor : view.pieceLayer.getChildren()) {
            if (Math.abs(actor.getX() + actor.getWidth() / 2 - position.x) < 1
                    && Math.abs(actor.getY() + actor.getHeight() / 2 - position.y) < 1) {
                return actor;
            }
        }
        return null;
    }
}
