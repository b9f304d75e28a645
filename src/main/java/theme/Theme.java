package theme;

import pieceview.PieceAssets;

/**
 * The piece set's textures as the view factory hands them to a board's view context.
 */
public interface Theme extends PieceAssets {
}
