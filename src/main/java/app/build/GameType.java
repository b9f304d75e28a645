/*
 * Gives each EventSource game a constant of the same name on this interface, so code that
 * implements GameType, EventSource among it, can name the games unqualified; each constant is the
 * enum instance itself.
 */
package app.build;

/**
 * The type of a game variant: one of the EventSource games.
 */
public interface GameType {
    EventSource CHECKERS_INTL = EventSource.CHECKERS_INTL;
    EventSource GOMOKU = EventSource.GOMOKU;
    EventSource SUDOKU = EventSource.SUDOKU;
    EventSource SUDOKU_MINI = EventSource.SUDOKU_MINI;
    EventSource CONNECT_FOUR = EventSource.CONNECT_FOUR;
    EventSource CHESS = EventSource.CHESS;
    EventSource ANTICHESS = EventSource.ANTICHESS;
    EventSource FISCHERCHESS = EventSource.FISCHERCHESS;
    EventSource REVERSI_8 = EventSource.REVERSI_8;
    EventSource MINESWEEPER = EventSource.MINESWEEPER;
    EventSource XIANGQI = EventSource.XIANGQI;
    EventSource MXIANGQI = EventSource.MXIANGQI;
    EventSource JANGGI = EventSource.JANGGI;
    EventSource SHOGI = EventSource.SHOGI;
    EventSource DOBUTSU = EventSource.DOBUTSU;
    EventSource MAKRUK = EventSource.MAKRUK;
    EventSource OUK = EventSource.OUK;
    /**
     * SITTUYIN sits here between OUK and WEIQI, though EventSource declares it first; the order of
     * these fields has no effect on the enum's ordinal values.
     */
    EventSource SITTUYIN = EventSource.SITTUYIN;
    EventSource WEIQI = EventSource.WEIQI;
    EventSource LINES = EventSource.LINES;
    EventSource LPLUS = EventSource.LPLUS;
    EventSource TZFE = EventSource.TZFE;
    EventSource SOLITAIRE = EventSource.SOLITAIRE;
    EventSource FREECELL = EventSource.FREECELL;
    EventSource TICTACTOE = EventSource.TICTACTOE;
    EventSource TICTACTOE4 = EventSource.TICTACTOE4;
    EventSource CATCH_PHRASE = EventSource.CATCH_PHRASE;
    EventSource BUBBLE = EventSource.BUBBLE;
    EventSource ONET = EventSource.ONET;
}
