/*
 * Holds named groups of board asset names as static string arrays; most groups name one asset,
 * while the reversi group lists a board and its pieces.
 */
package app.build;

public abstract class BoardAssets {

    public static final String[] CHESSBOARD_NORMAL = new String[]{"chessboardNormal"};
    public static final String[] CHESSBOARD_FLIPPED = new String[]{"chessboardFlipped"};
    public static final String[] CHESSBOARD_10 = new String[]{"chessboard10"};
    public static final String[] REVERSI_BOARD = new String[]{"reversiBoard8", "reversiPiecesNormal"};

    public static final String[] GOMOKU_CARO = new String[]{"gomokuCaro"};
    public static final String[] GOMOKU_GO = new String[]{"gomokuGo"};

    public static final String[] GOMOKU_GO_EASY = new String[]{"gomokuGoEasy"};
    public static final String[] GOMOKU_CARO_EASY = new String[]{"gomokuCaroEasy"};
}
