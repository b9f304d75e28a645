/*
 * Drives the real app through Robolectric to check the board editor. It waits out the start, opens
 * the editor from New Game's menu, then places a piece by touch. The check reads two things: the
 * editor's position model and the piece actors on its board.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.rensalix.serializable.tile.Cell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.editor.BoardController;
import app.game.screen.GameScreen;
import app.ui2.BoardActor;

@RunWith(RobolectricTestRunner.class)
public class BoardEditorTest {
    /**
     * From the start, New Game's Board Editor opens the editor on the start position; a white rook
     * chosen in the palette and placed on an empty cell stands there, and on the board.
     */
    @Test
    public void boardEditorOpensFromNewGameAndAPiecePlacedInItStands() {
        StartHarness app = new StartHarness();
        GameScreen screen = app.screen;
        // 180 frames let the splash close so later taps reach the board's menu button.
        StartHarness.frames(180);
        app.tap(app.button(text.KeyFormatter.format(8)));
        app.tap(app.button("New Game"));
        app.tap(app.button("Board Editor"));
        BoardController editor = screen.analysisScreen;
        assertSame(editor, screen.peekScreen());
        BoardActor board = screen.boardViewSecond;
        Cell empty = Cell.of(4, 5);
        assertNull(editor.position.board.get(empty));
        // Counted first so the last assertion proves exactly one piece actor was added.
        int shown = board.pieceLayer.getChildren().size;

        // Relies on the palette's children following SittuyinPieceType's ordinal order.
        app.tap(editor.paletteTable.getChildren().get(SittuyinPieceType.WHITE_ROOK.ordinal()));
        // The tile layout gives the cell's centre in board coordinates. It is lifted to stage,
        // then to screen coordinates, because tapAt takes screen points.
        Vector2 at = board.localToStageCoordinates(new Vector2(
                board.tileLayout.getPosition(empty).x, board.tileLayout.getPosition(empty).y));
        screen.stageToScreenCoordinates(at);
        app.tapAt(at.x, at.y);
        assertEquals(SittuyinPieceType.WHITE_ROOK, editor.position.board.get(empty));
        assertEquals(shown + 1, board.pieceLayer.getChildren().size);
    }
}
