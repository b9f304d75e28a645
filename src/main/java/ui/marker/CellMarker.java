package ui.marker;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.serializable.tile.Cell;

import app.assets.AssetLoader;
import app.ui2.BoardActor;
import layout.CellPosition;
import layout.LayoutSize;
import logging.LoggerFactory;
import util.BitMask;

/**
 * An image marking one board cell (the king in check, the last move), scale times the cell's
 * size. A null cell hides it.
 */
public final class CellMarker {
    public final Image image;
    public final AssetManager assets;
    public final String textureName;
    public float scale = 1f;
    public Cell cell;

    /** The object graph builds markers before libGDX runs: the texture loads when first shown. */
    public CellMarker(LoggerFactory loggerFactory, AssetManager assets, String textureName) {
        loggerFactory.getLogger(CellMarker.class);
        this.assets = assets;
        this.textureName = textureName;
        this.image = new Image();
        image.setTouchable(Touchable.disabled);
        image.setVisible(false);
    }

    public void setCell(BoardActor board, Cell cell) {
        this.cell = cell;
        draw(board);
    }

    /** Puts the image over its cell on the board, or hides it without a cell. */
    public void draw(BoardActor board) {
        if (cell == null || board == null || board.tileLayout == null) {
            image.setVisible(false);
            return;
        }
        if (image.getDrawable() == null) {
            image.setDrawable(new TextureRegionDrawable((Texture) AssetLoader.load(assets, textureName, Texture.class, true)));
        }
        if (image.getParent() != board) {
            image.remove();
            board.addActor(image);
        }
        LayoutSize size = board.tileLayout.cellSize;
        image.setSize(size.width * scale, size.height * scale);
        CellPosition position = board.tileLayout.getPosition(cell);
        BitMask.setPosition(image, position.x, position.y);
        image.setVisible(true);
        image.toFront();
    }
}
