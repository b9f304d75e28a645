package app.model;

import board.PieceBoard;
import boardgame.BoardGame;

/**
 * The game the board shows: position is its board of pieces.
 */
public final class GameModel {
    public final BoardGame game;
    public final PieceBoard position;

    public GameModel(BoardGame game) {
        this.game = game;
        this.position = game.board;
    }
}
