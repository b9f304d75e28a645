/*
 * Places a piece image on the board: updatePosition sizes the image to the board actor's tile size
 * and, when a cell is selected, moves it to that cell's position in the tile layout. The
 * constructor registers the view with the event bus and with the loader's callbacks.
 */
package com.rensalix.sittuyin;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.tile.Cell;

import app.factory.CallbackHub;
import app.ui2.BoardActor;
import events.EventBus;
import layout.CellPosition;
import layout.LayoutSize;
import listeners.Listener;
import app.assets.AssetLoader;
import app.loader.LoaderB;
import logging.LoggerFactory;
import util.BitMask;

public final class PieceView {

    public boolean highlighted;
    /** Set once the selection image was made. */
    public boolean initialized;

    public Image pieceImage;
    public Cell selectedCell;

    public BoardActor boardModel;

    public final EventBus events;
    public final HintDisplay layout;
    public final AssetManager assets;

    public PieceView(LoaderB loader,
                     LoggerFactory registry,
                     EventBus events,
                     HintDisplay layout,
                     AssetManager assets) {
        registry.getLogger(getClass());
        this.events = events;
        this.layout = layout;
        this.assets = assets;
        this.events.addListener(new Listener(this, 0));
        loader.addCallback(new CallbackHub(this, 11));
    }

    /**
     * boardModel and pieceImage must both be set before this is called; with no selected cell only
     * the size changes and the image stays where it was.
     */
    public final void updatePosition() {
        LayoutSize size = boardModel.tileLayout.size;
        pieceImage.setSize(size.width,
                           size.height);
        if (selectedCell != null)
        {
            CellPosition vec =
                boardModel.tileLayout.positionOf (selectedCell);
            BitMask.setPosition (
                    pieceImage,
                    vec.x,
                    vec.y
            );
        }
    }
}
