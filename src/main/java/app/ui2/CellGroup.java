/*
 * Shows one selector image per cell of a dimension, sized and placed from the board layout
 * settings. tileLayout holds the image for each cell, while layoutInfo holds the geometry for the
 * group's current size; setDimension rebuilds both along with the images, sizeChanged replaces
 * only the geometry, and layoutCells applies it. The group registers listeners on the shared event
 * bus in its constructor and in each setDimension.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import area.GroupBounder;
import events.ConditionalListener;
import game.ui.SelectorImage;
import layout.CellPosition;
import layout.LayoutSize;
import layout.TileLayout;
import listeners.Listener;
import logging.Logger2;

public final class CellGroup extends Group {
    public final BoardServices boardContext;
    public TileLayout tileLayout; // ✅ TileLayout instance
    public TileLayout layoutInfo;
    public final Logger2 cellMap;
    public Dimension dimension;

    public CellGroup(BoardServices boardContext, Dimension dimension) {
        this.boardContext = boardContext;
        this.cellMap = boardContext.boardModel.getLogger(CellGroup.class);
        this.dimension = dimension;
        // Builds images and layouts at once; a new group has zero size, so this first layout is
        // redone by sizeChanged once bounds are set.
        setDimension(dimension);
        Listener listener = new Listener(this, 1);
        boardContext.eventBus.addListener(listener);
    }

    /**
     * Layout all cells using current layoutInfo.
     */
    public void layoutCells() {
        // The geometry layout's values hold the cell size; every image gets that same width and
        // height.
        LayoutSize size = (LayoutSize) this.layoutInfo.values;

        for (Cell cell : this.dimension) {
            Image image = (Image) this.tileLayout.getActor(cell);

            // Cells with no image in the slot layout are skipped.
            if (image == null) {
                continue;
            }

            float width = size.width;
            float height = size.height;
            image.setSize(width, height);

            CellPosition point = this.layoutInfo.getPosition(cell);
            float x = point.x;
            float y = point.y;

            GroupBounder.setPosition(
                    image,
                    x,
                    y
            );
        }
    }

    public void setDimension(Dimension dim) {

        // Old images are removed before new ones are added, so a dimension change leaves no image
        // from the previous cell set.
        clearChildren();

        this.tileLayout = new TileLayout(dim);

        this.dimension = dim;

        LayoutSize size = new LayoutSize(getWidth(), getHeight());

        this.layoutInfo = new TileLayout(
                boardContext.boardInfo.layout,
                dimension,
                boardContext.origin.zeroOffset,
                size
        );

        for (Cell cell : dim) {
            SelectorImage image = new SelectorImage(cell, boardContext.assets);
            this.tileLayout.setActor(cell, image);
            this.addActor(image);
        }

        // ✅ Layout once after setup
        layoutCells();

        ConditionalListener listener = new ConditionalListener(2, this, dim);
        boardContext.eventBus.addListener(listener);

    }

    @Override
    public void sizeChanged() {
        super.sizeChanged();

        // Only a fully zero size skips the rebuild; a size with one zero side still lays out.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        LayoutSize size = new LayoutSize(getWidth(), getHeight());

        // Only the geometry is replaced; the images in tileLayout stay and are resized and moved
        // by layoutCells.
        this.layoutInfo = new TileLayout(
                boardContext.boardInfo.layout,
                dimension,
                boardContext.origin.zeroOffset, size
        );

        layoutCells();
    }
}
