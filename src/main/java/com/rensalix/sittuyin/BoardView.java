/*
 * Sets up a board view's state: a piece board of the given size built with the Sittuyin piece type
 * factory, no selection, and the event bus, piece image namer and start position kept for later
 * use.
 */
package com.rensalix.sittuyin;

import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.rensalix.serializable.tile.Dimension;

import board.PieceBoard;
import events.EventBus;
import view.ViewBase;

public final class BoardView extends ViewBase implements BoardModel {
    public final PieceImageNamer pieceNames;
    public final StartPosition startPosition;

    public BoardView(EventBus events,
                     Dimension dim,
                     PieceImageNamer pieceImageNamer,
                     StartPosition initialSetup) {
        this.selection = null;
        this.board = new PieceBoard(new SittuyinPieceType.Factory(), dim);
        this.eventBus = events;
        this.pieceNames = pieceImageNamer;
        this.startPosition = initialSetup;
    }

}
