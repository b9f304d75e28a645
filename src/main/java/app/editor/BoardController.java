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

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import events.EventBus;

import layout.LayoutSize;

import logging.LoggerFactory;

import settings.SettingsHost;

/**
 * The board editor (analysis screen): the second board under the header with the back and menu
 * buttons. A touch on a cell selects it.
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
        resize(layout);
    }

    /** Selects the cell. */
    public void select(Coordinate cell) {
        selected = cell;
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
    }

    /** Marks the cell a touch ended on: the same as select. */
    public void highlight(Coordinate cell) {
        select(cell);
    }
}
