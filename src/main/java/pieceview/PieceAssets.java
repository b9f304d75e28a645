package pieceview;

import com.badlogic.gdx.graphics.Texture;

import piece.Piece;

/**
 * Gives the texture that shows a piece of the current piece set.
 */
public interface PieceAssets {
    Texture textureOf(Piece piece);
}
