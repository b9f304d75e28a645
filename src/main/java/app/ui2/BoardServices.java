/*
 * Bundles the services a CellGroup needs, fixed at construction: the group takes its logger from
 * boardModel, cell image assets from assets, layout settings from boardInfo and origin, and
 * registers its listeners on eventBus.
 */
package app.ui2;

import com.badlogic.gdx.assets.AssetManager;

import app.game4.PieceFactory;
import events.EventBus;
import layout.BoardInfo;
import logging.LoggerFactory;

public final class BoardServices {

    /**
     * Used as a logger factory: CellGroup asks it for a logger keyed by its class.
     */
    public final LoggerFactory boardModel;
    public final AssetManager assets;
    public final OffsetHolder origin;
    public final BoardInfo boardInfo;
    public final EventBus eventBus;
    public final PieceFactory pieceFactory;

    public BoardServices(LoggerFactory boardModel,
                         AssetManager assets,
                         OffsetHolder origin,
                         BoardInfo boardInfo,
                         EventBus eventBus,
                         PieceFactory pieceFactory) {

        this.boardModel = boardModel;
        this.assets = assets;
        this.origin = origin;
        this.boardInfo = boardInfo;
        this.eventBus = eventBus;
        this.pieceFactory = pieceFactory;
    }
}
