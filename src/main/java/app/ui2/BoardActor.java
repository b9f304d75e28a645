/*
 * Draws a game board as a clipped scene2d group that stacks, in the order added, an empty piece
 * group, an optional background image, a PieceLayer of piece actors and a CellGroup overlay of
 * cell images, so the overlay draws on top. Its own TileLayout maps cells to positions for the
 * current width and height and is rebuilt on each resize and on each dimension rebuild.
 * updatePieces turns a PieceBoard into PieceActors placed by the piece layer, onDimensionChanged
 * rebuilds the layer and overlay for a new cell set, and sizeChanged passes new bounds to every
 * child before announcing the resize on the event bus.
 */
package app.ui2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;

import java.util.ArrayList;
import java.util.Iterator;

import app.build.GameVariant;
import app.assets.AssetLoader;
import grid.IntGrid;
import bits.BitOps;
import board.PieceBoard;
import cells.CellMath;
import dimensions.DimensionListener;
import events.TypeCodeEvent;
import game.ui.ClippedGroup;
import images.ImageUtils;
import layout.LayoutSize;
import layout.TileLayout;
import app.geometry.LayoutHolder;
import piece.Piece;
import pieceview.PieceActor;
import com.google.common.base.Objects;

public final class BoardActor extends ClippedGroup implements DimensionListener {
    public final GameContext context;
    public final PieceLayer pieceLayer;
    public final CellGroup overlay;
    public Dimension dimension;
    public final Group pieceGroup;
    public final Image backgroundImage;
    public final boolean interactive;
    public TileLayout tileLayout; // ✅ My own layout instance
    /** The same layout, as the game screen reads it to find the cell under a touch. */
    public LayoutHolder layout;

    public BoardActor(GameContext context,
                      Dimension dimension,
                      boolean interactive) {
        this.context = context;
        context.boardModel.getLogger(BoardActor.class);
        this.interactive = interactive;
        this.dimension = dimension;

        this.pieceGroup = new Group();
        // Added first, so it draws beneath everything added after it; a disabled group also keeps
        // touches from its children.
        pieceGroup.setTouchable(Touchable.disabled);
        addActor(pieceGroup);

        // ✅ Background
        String textureName = context.settings.backgroundName;

        // A null background name leaves backgroundImage null, which sizeChanged and
        // onDimensionChanged check before use; a name whose texture loads as null stops
        // construction with a RuntimeException.
        if(textureName != null) {
            Texture backTexture = AssetLoader.load(context.assets, textureName, Texture.class, false);
            if(backTexture != null){

                backgroundImage = new Image(backTexture);
            }else{
                throw new RuntimeException("Texture is null. Texturename: " + textureName);
            }
        }else{
            backgroundImage = null;
        }

        if (backgroundImage != null) {
            addActor(backgroundImage);
        }

        // ✅ Pieces
        this.pieceLayer = new PieceLayer(context.viewServices, dimension, interactive);

        addActor(pieceLayer);


        // Touch control
        addListener(new TouchSinkListener(0));

        // ✅ Initialize tileLayout
        updateTileLayout();

        // ✅ Cell overlay
        overlay = new CellGroup(context.boardContext, dimension);
        // Added last, so its cell images draw over the pieces. A new actor has zero width and
        // height, so the tile layout built above holds a zero size until sizeChanged rebuilds it.
        addActor(overlay);
    }

    /**
     * The padding follows the actor's x position: at x = 30 it is 50, at x = 0 it is 20.
     */
    @Override
    public float getClipPadding() {
        return this.getX() + 20.0F;
    }

    /**
     * Only the texture changes; the image itself is created in the constructor, and only when a
     * background name was set.
     */
    public void setBackgroundTexture(String textureName) {
        Texture texture = AssetLoader.load(context.assets, textureName, Texture.class, true);
        ImageUtils.setTexture(backgroundImage, texture);
    }

    public void updatePieces(PieceBoard board) {
        // A null board leaves the current pieces in place.
        if (board == null) {
            return;
        }
        BitOps.setBoard();
        // Everything from the previous position is dropped before rebuilding: layer children,
        // every layout slot from 0 up to the dimension size, and the key map, so no old actor
        // stays on a cell that is now empty.
        pieceLayer.clear();

        // Empty every slot of the piece layout
        TileLayout tiles = pieceLayer.tileLayout;
        int size = ((Dimension) tiles.dimension).getSize();
        for (int i = 0; i < size; i++) {
            ((ArrayList) tiles.values).set(i, null);
        }
        pieceLayer.pieceMap.clear();

        Iterator<Cell> iterator = pieceLayer.dimension.iterator();

        while (iterator.hasNext()) {
            Cell cell = iterator.next();

            // Only occupied cells get an actor; empty cells keep the null slot set above.
            if(!board.isEmpty(cell)){

                Piece p = board.get(cell);

                PieceActor actor = new PieceActor(pieceLayer.context.assetsRef, p);

                pieceLayer.tileLayout.setActor(cell, actor);
                actor.setTouchable(Touchable.disabled);

                // The actor is keyed by the int stored in board.flags at this cell's index, not by
                // the index itself; getPieceActor and TileActorProvider look actors up by that
                // value, and a repeated flag value leaves only the last cell's actor in the map.
                IntGrid bitBoard = board.flags;
                int position = CellMath.indexOf(cell, bitBoard.dimension);
                pieceLayer.pieceMap.put(bitBoard.values[position], actor);
                pieceLayer.addActor(actor);
            }
        }

        // Sizes and positions all new actors in one pass once every slot is filled.
        pieceLayer.layoutPieces();
    }

    /**
     * Rebuilds the tile layout for the current size and dimension.
     */
    public void updateTileLayout() {
        LayoutSize boardSize = new LayoutSize(getWidth(), getHeight());
        this.tileLayout = new TileLayout(
                context.boardInfo.layout,
                dimension,
                context.origin.zeroOffset,
                boardSize
        );
        // Both fields point to the same new instance; a reference taken before this call keeps the
        // old geometry.
        this.layout = this.tileLayout;
    }

    @Override
    public void onDimensionChanged(DimensionType type) {
        Dimension dim = ((Dimension) type);
        // Objects.equal is null-safe, so a null current dimension counts as changed when the new
        // one is not.
        boolean isChanged = !Objects.equal(dim, this.dimension);

        // The background is re-rotated on every call, changed or not: 180 degrees about its center
        // when the board is flipped, 0 otherwise.
        if (this.backgroundImage != null) {
            this.backgroundImage.setOrigin(this.backgroundImage.getWidth() / 2.0F, this.backgroundImage.getHeight() / 2.0F);
            if (context.boardLayout.shouldFlipBoard()) {
                this.backgroundImage.setRotation(180.0F);
            } else {
                this.backgroundImage.setRotation(0.0F);
            }
        }
        // For the checkers variant the layers are rebuilt on every call, even for an equal
        // dimension; for other variants only a different dimension triggers it.
        if ((context.gameStatus == GameVariant.CHECKERS) || isChanged) {
            Dimension dimension = (Dimension) type;
            this.dimension = dimension;
            updateTileLayout();
            // The piece layer is emptied and given fresh layouts for the new dimension, sized to
            // its current bounds; its children and key map are cleared, so pieces show again once
            // updatePieces runs.
            pieceLayer.pieceMap.clear();
            pieceLayer.clearChildren();
            pieceLayer.dimension = dimension;
            pieceLayer.tileLayout = new TileLayout(dimension);
            LayoutSize size = new LayoutSize(pieceLayer.getWidth(), pieceLayer.getHeight());
            pieceLayer.layoutInfo = new TileLayout(pieceLayer.context.boardInfoLayout.layout, pieceLayer.dimension, pieceLayer.context.origin.zeroOffset, size);
            pieceLayer.layoutPieces();

            // The overlay replaces its cell images with ones for the new dimension.
            if (overlay != null) {
                overlay.setDimension(dimension);
            }
        }
    }

    @Override
    public void sizeChanged() {
        // ✅ Skip layout while the board has no size
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        // Each child fills the whole board; setBounds fires each child's own sizeChanged when its
        // size differs, so the piece layer and overlay recompute their cell layouts there.
        pieceGroup.setBounds(0, 0, getWidth(), getHeight());
        pieceLayer.setBounds(0, 0, getWidth(), getHeight());

        if(backgroundImage != null)
            backgroundImage.setBounds(0, 0, getWidth(), getHeight());

        if (overlay != null) {
            overlay.setBounds(0, 0, getWidth(), getHeight());
        }

        // Rebuilt after the children, so every layout holds the new size before the event below
        // goes out.
        updateTileLayout();
        super.sizeChanged();

        // Sent last, so listeners that read positions see the new geometry.
        context.eventBus.dispatch(new TypeCodeEvent(2));
    }

    /**
     * The width the touch area reaches past each side of the board: the clip padding.
     */
    public float sidePadding() {
        return getClipPadding();
    }

    /**
     * Routes through onDimensionChanged, so the same equality and checkers rules apply.
     */
    public void setDimension(Dimension dimension) {
        onDimensionChanged(dimension);
    }

    /**
     * Shows the pieces of the board position.
     */
    public void setState(PieceBoard position) {
        updatePieces(position);
    }

    /** The same as addSizeListener. */
    public void addObserver(resize.SizeListener listener) {
        addSizeListener(listener);
    }
}
