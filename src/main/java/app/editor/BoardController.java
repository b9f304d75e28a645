package app.editor;

import app.game.BaseScreen;
import app.game.BoardChooserModel;
import app.game.BoardLayout;
import app.game.MenuBuilder;
import app.game.PieceSetSetting;
import app.host.GameHost;
import app.ui.UiFactory;
import app.ui2.BoardActor;
import app.game.IndexHolder;
import app.ui2.OffsetHolder;

import board.PieceBoard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.sittuyin.BoardView;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import events.EventBus;

import grid.IntGrid;

import layout.LayoutSize;

import logging.LoggerFactory;

import piece.Piece;

import pieceview.PieceActor;

import presenter.BoardPresenter;

import settings.SettingsHost;

/**
 * The board editor (analysis screen): the second board under the header with the back and menu
 * buttons, and the palette of pieces under it. The board shows the editor's own position (the board
 * view that the palette's board presenter holds), set up with the start position. A touch on a
 * palette piece chooses it; a touch on a cell selects it and places the chosen piece there, or
 * takes it off when that piece stands there already.
 */
public final class BoardController extends BaseScreen {
    public final UiFactory uiFactory;
    public final EventBus eventBus;
    public Dimension dimension;
    public final EditorPalette palette;
    public final PieceSetSetting pieceSetSetting;
    public final BoardChooserModel boardChooser;
    public final GameHost host;
    public final BoardActor board;
    /** The cell last touched or chosen with the keys; null before the first. */
    public Coordinate selected;
    /** The editor's position. */
    public final BoardView position;
    /** One image a piece, white's row over black's. */
    public final Table paletteTable = new Table();
    /** The palette piece a selected cell gets; null before the first choice. */
    public Piece chosen;

    public BoardController(LoggerFactory loggerFactory, UiFactory uiFactory, EventBus eventBus, Dimension dimension,
                           OffsetHolder offsets, SettingsHost settingsHost, BoardLayout boardLayout,
                           IndexHolder indexHolder, EditorPalette palette, PieceSetSetting pieceSetSetting,
                           BoardChooserModel boardChooser, GameHost host, LayoutSize layout, BoardActor board) {
        loggerFactory.getLogger(BoardController.class);
        this.uiFactory = uiFactory;
        this.eventBus = eventBus;
        this.dimension = dimension;
        this.palette = palette;
        this.pieceSetSetting = pieceSetSetting;
        this.boardChooser = boardChooser;
        this.host = host;
        this.board = board;
        this.position = (BoardView) ((BoardPresenter) palette.fourth.get()).model;
        position.startPosition.setupStartPosition(position.board);
        board.setState(position.board);
        for (SittuyinPieceType piece : SittuyinPieceType.values()) {
            PieceActor image = new PieceActor(board.pieceLayer.context.assetsRef, piece);
            image.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    chosen = piece;
                }
            });
            paletteTable.add(image).size(100);
            if (piece == SittuyinPieceType.WHITE_PROMOTED_PAWN) {
                paletteTable.row();
            }
        }
        resize(layout);
    }

    /** Selects the cell and places the chosen piece on it, or takes that piece off it. */
    public void select(Coordinate cell) {
        selected = cell;
        if (cell == null || chosen == null) {
            return;
        }
        PieceBoard pieces = position.board;
        if (chosen.equals(pieces.get((Cell) cell))) {
            pieces.pieces.set((Cell) cell, IntGrid.EMPTY);
            pieces.flags.set((Cell) cell, IntGrid.EMPTY);
        } else {
            pieces.put((Cell) cell, chosen);
        }
        board.setState(pieces);
    }

    @Override
    public String getName() {
        return "Analysis";
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public void resize(LayoutSize layout) {
        clearChildren();
        add(MenuBuilder.createPanel(uiFactory, host, layout.width)).prefWidth(layout.width).top();
        row();
        add(board).expand().fill();
        row();
        add(paletteTable);
    }

    /** Marks the cell a touch ended on: the same as select. */
    public void highlight(Coordinate cell) {
        select(cell);
    }
}
