package pieceview;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

import piece.Piece;

/**
 * The image of one piece on the board; piece is the piece it shows.
 */
public final class PieceActor extends Image {
    public final Object piece;

    public PieceActor(PieceAssets assets, Piece piece) {
        super(assets.textureOf(piece));
        this.piece = piece;
        setScaling(Scaling.fit);
    }
}
