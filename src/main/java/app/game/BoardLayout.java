/*
 * Sizes a board and the widgets around it and adds them to a root Table in one of two
 * arrangements. layoutBoard reserves height for a 160-unit toolbar and for side or header strips
 * chosen from DeviceDetector. It then fits the board into what remains while keeping its
 * row-to-column ratio, and puts the toolbar on top. When a_2.m() returns true, the pieces widget,
 * side panel and info bar share one row and split the spare width; otherwise they stack and split
 * the spare height. MainScreen calls it on every rebuild, so the widgets are detached before they
 * are placed again.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.rensalix.serializable.tile.Dimension;

import app.promo.DeviceDetector;
import app.ui2.BoardActor;
import app.ui2.GameView;
import app.ui2.OffsetHolder;
import grid.GridPadding;
import layout.LayoutSize;
import logging.LoggerFactory;

public final class BoardLayout {
    public final WidgetFactory widgetFactory;
    public final DeviceDetector boardSettings;

    public BoardLayout(LoggerFactory loggerFactory, WidgetFactory widgetFactory, DeviceDetector boardSettings) {
        loggerFactory.getLogger(BoardLayout.class);
        this.widgetFactory = widgetFactory;
        this.boardSettings = boardSettings;
    }

    public final void layoutBoard(Table root, LayoutSize layoutSize, Dimension boardDim, OffsetHolder boardMetrics,
                           IndexHolder renderOptions, Table toolbar, BoardActor sidePanel, GameView board) {
        float width = layoutSize.width;
        GridPadding zeroOffset = boardMetrics.zeroOffset;
        // Row and column spans include the grid padding from boardMetrics, so a 9x9 board with one
        // padding row and one padding column is measured as 10x10.
        float rowSpan = boardDim.getNumberOfRows() + zeroOffset.rows;
        float colSpan = boardDim.getNumberOfColumns() + zeroOffset.columns;

        Actor pieceWidget = board.getPieces();
        Actor infoBar = board.getBoard();

        DeviceDetector detector = boardSettings;
        // Side strips are 200 wide on large screens and 130 otherwise. Header strips are 40 on
        // Android TV, 50 on other large screens and 30 elsewhere, and the TV test is checked
        // first.
        float sideWidth = detector.isLargeScreen() ? 200.0f : 130.0f;
        float headerHeight = (float) (detector.isAndroidTv() ? 40 : (detector.isLargeScreen() ? 50 : 30));

        // The vertical reserve is 160 for the toolbar plus one strip per widget: sideWidth for a
        // present widget when a_2.m() is false, and headerHeight for an absent widget or when m()
        // is true. With both widgets on a phone and m() false it is 160+130+130 = 420.
        float topReserve = (pieceWidget != null && !android.support.v4.media.session.a_2.m())
                ? 160.0f + sideWidth : 160.0f + headerHeight;
        float totalReserve = (infoBar != null && !android.support.v4.media.session.a_2.m())
                ? topReserve + sideWidth : topReserve + headerHeight;

        WidgetFactory wf = widgetFactory;
        wf.getClass();
        int screenMode = MainScreen.MODE_MAIN;
        float screenHeight = layoutSize.height;

        renderOptions.getClass();
        float idxPadding = (float) (renderOptions.index * 2);
        // Board width is the smaller of two values: the width the remaining height allows at the
        // board's aspect ratio, and the screen width less twice renderOptions.index. For example,
        // height 1920, width 1080, reserve 420, a square board and index 0 give min(1500, 1080) =
        // 1080.
        float maxSize = Math.min((float) Integer.MAX_VALUE,
                Math.min((screenHeight - totalReserve) * colSpan / rowSpan, layoutSize.width - idxPadding));
        // Height is derived from the width and the span ratio, so the board keeps its aspect.
        float boardHeight = maxSize * rowSpan / colSpan;

        // The toolbar's 160 height matches the 160 already subtracted in the reserves.
        root.add(toolbar).prefWidth(width).prefHeight(160.0f).expand().top();
        root.row();

        // A widget may still sit in the table of an earlier layout, so each one is detached and
        // its size zeroed before it is added again below.
        if (pieceWidget != null) {
            pieceWidget.setSize(0, 0);
            pieceWidget.remove();
        }
        if (infoBar != null) {
            infoBar.setSize(0, 0);
            infoBar.remove();
        }
        if (sidePanel != null) {
            sidePanel.setSize(0, 0);
            sidePanel.remove();
        }
        if (android.support.v4.media.session.a_2.m()) {
            float totalHorizontalFree = width - maxSize;
            float pieceColWidth, infoColWidth;
            // Spare width is split evenly when both widgets exist. Otherwise it is split 3:1 in
            // favour of the pieces column when only pieces exist; in every other case the info
            // column gets the three quarters.
            if (pieceWidget != null && infoBar != null) {
                infoColWidth = totalHorizontalFree / 2.0f;
                pieceColWidth = infoColWidth;
            } else {
                if (pieceWidget != null) {
                    pieceColWidth = totalHorizontalFree * 3.0f / 4.0f;
                    infoColWidth = totalHorizontalFree / 4.0f;
                } else {
                    pieceColWidth = totalHorizontalFree / 4.0f;
                    infoColWidth = totalHorizontalFree * 3.0f / 4.0f;
                }
            }
            // The side panel takes the centre cell at board size, between the pieces and info
            // columns.
            Table row = new Table();
            row.add(pieceWidget).prefWidth(pieceColWidth).prefHeight(boardHeight);
            row.add(sidePanel).prefWidth(maxSize).prefHeight(boardHeight);
            row.add(infoBar).prefWidth(infoColWidth).prefHeight(boardHeight);
            root.add(row).prefWidth(width);
        } else {
            // Spare height after the board and the 160 toolbar is shared between the widget above
            // the side panel and the one below it.
            float boardHeightPercent = screenHeight - boardHeight - 160.0f;
            float topHeight;
            if (pieceWidget != null && infoBar != null) {
                topHeight = boardHeightPercent / 2.0f;
            } else if (infoBar == null && pieceWidget != null) {
                float twoThirds = 2.0f * boardHeightPercent / 3.0f;
                topHeight = Math.max(sideWidth, twoThirds);
            } else if (pieceWidget == null && infoBar != null) {
                // With only the info bar the top takes the remainder, so the same larger share
                // goes to the bottom.
                float twoThirds = 2.0f * boardHeightPercent / 3.0f;
                topHeight = boardHeightPercent - Math.max(sideWidth, twoThirds);
            } else {
                topHeight = boardHeightPercent / 2.0f;
            }
            float bottomHeight = boardHeightPercent - topHeight;
            if (pieceWidget != null) {
                root.add(pieceWidget).prefWidth(width).prefHeight(topHeight);
                root.row();
            }
            // The side panel gets a fixed width and height rather than preferred sizes, so it
            // holds exactly the computed board size.
            root.add(sidePanel).width(maxSize).height(boardHeight);
            root.row();
            if (infoBar != null) {
                root.add(infoBar).prefWidth(width).prefHeight(bottomHeight);
            }
        }
    }
}
