package app.build;

/**
 * The game an analytics event or a game entry belongs to; this app has one (SITTUYIN). The others
 * are the game types the shared game framework lists (GameVariant).
 */
public enum EventSource implements GameType, storage.StorageBackend {
    SITTUYIN,
    CHECKERS_INTL,
    GOMOKU,
    SUDOKU,
    SUDOKU_MINI,
    CONNECT_FOUR,
    CHESS,
    ANTICHESS,
    FISCHERCHESS,
    REVERSI_8,
    MINESWEEPER,
    XIANGQI,
    MXIANGQI,
    JANGGI,
    SHOGI,
    DOBUTSU,
    MAKRUK,
    OUK,
    WEIQI,
    LINES,
    LPLUS,
    TZFE,
    SOLITAIRE,
    FREECELL,
    TICTACTOE,
    TICTACTOE4,
    CATCH_PHRASE,
    BUBBLE,
    ONET
}
