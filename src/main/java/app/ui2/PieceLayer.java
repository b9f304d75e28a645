/*
 * Holds a board's piece actors and places them on their cells. tileLayout keeps the actor for each
 * cell and layoutInfo the cell geometry for the layer's size; layoutPieces walks every cell of the
 * dimension and sizes and positions each actor it finds. pieceMap, filled by
 * BoardActor.updatePieces, finds an actor by its board flag value. The layer takes no touches.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.HashMap;
import java.util.Iterator;

import area.GroupBounder;
import layout.CellPosition;
import layout.LayoutSize;
import layout.TileLayout;
import piece.Piece;
import pieceview.PieceActor;

public final class PieceLayer extends Group {
    public final ViewContext context;
    public final HashMap pieceMap = new HashMap();
    public TileLayout tileLayout;
    public TileLayout layoutInfo;
    public Dimension dimension;
    public final boolean interactive;

    public PieceLayer(ViewContext viewContext, Dimension dimension, boolean interactive) {
        this.context = viewContext;
        this.interactive = interactive;
        this.pieceMap.clear();
        this.clearChildren();
        this.dimension = dimension;
        this.tileLayout = new TileLayout(dimension);
        // A new layer has zero size, so this first geometry is zero-sized until sizeChanged
        // rebuilds it.
        LayoutSize size = new LayoutSize(this.getWidth(), this.getHeight());
        this.layoutInfo = new TileLayout(context.boardInfoLayout.layout, this.dimension, viewContext.origin.zeroOffset, size);
        this.layoutPieces();
        this.setTouchable(Touchable.disabled);

    }

    /**
     * The int is boxed to the map's Integer key; a value with no stored actor gives null.
     */
    public PieceActor getPieceActor(int position) {
        return (PieceActor)this.pieceMap.get(position);
    }

    public void layoutPieces() {
        LayoutSize size = (LayoutSize)this.layoutInfo.values;

        Iterator cellIterator = this.dimension.iterator();
        while(cellIterator.hasNext()) {
            Cell cell = (Cell) cellIterator.next();
            PieceActor actor = (PieceActor)this.tileLayout.getActor(cell);
            if (actor != null) {
                layoutPiece(cell, actor, size);
            }
        }

    }

    public void layoutPiece(Cell cell, PieceActor actor, LayoutSize size) {
        // Pieces on this layer are Sittuyin pieces
        Piece piece = (Piece) actor.piece;
        // Every piece shown here must be a SittuyinPieceType, otherwise this cast throws a
        // ClassCastException.
        SittuyinPieceType pieceType = (SittuyinPieceType) piece;
        // Each actor fills a whole cell.
        actor.setSize(size.width * 1.0F, size.height * 1.0F);
        Cell targetCell;

        // Interactive layers place the actor on the cell that the view's toDisplayCell returns;
        // other layers use the cell as is.
        if (!interactive) {
            targetCell = cell;
        } else {
            targetCell = this.context.layout.toDisplayCell(cell);
        }

        CellPosition point = this.layoutInfo.getPosition(targetCell);

        float x = point.x;
        float y = point.y;
        GroupBounder.setPosition(actor, x, y);
    }

    @Override
    public void sizeChanged() {
        super.sizeChanged();

        // Only a fully zero size skips relayout.
        if (getWidth() == 0.0F && getHeight() == 0.0F) {
            return;
        }

        LayoutSize size = new LayoutSize(this.getWidth(), this.getHeight());

        this.layoutInfo = new TileLayout(context.boardInfoLayout.layout, this.dimension, context.origin.zeroOffset, size);
        this.layoutPieces();
    }
}
