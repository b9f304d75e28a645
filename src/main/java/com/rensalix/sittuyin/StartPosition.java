/*
 * Writes the fixed opening layout onto a piece board, using the character-to-piece map it owns,
 * which the board state also reads when parsing or writing layout text.
 */
package com.rensalix.sittuyin;

import com.google.common.collect.Lists;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;

import board.PieceBoard;
import cells.CellMath;
import app.util2.AppUtils;
import grid.IntGrid;
import piece.Piece;

public final class StartPosition {

    public final PieceCharMap pieceMap;

    public StartPosition ()
    {
        pieceMap = new PieceCharMap ();
    }

    public final void setupStartPosition (PieceBoard target)
    {
        // Eight rows of eight characters, top row first; each character is looked up in pieceMap,
        // and a null lookup leaves that cell empty. The layout assumes an 8 by 8 target.
        String layout =
            "...r.r.." + // 8
            ".kn.s..." + // 7
            ".snfpppp" + // 6
            "pppp...." + // 5
            "....PPPP" + // 4
            "PPPPFSS." + // 3
            "...N.NK." + // 2
            "..R.R..."; // 1

        String[] rows = new String[8];
        for (int i = 0; i < 8; ++i)
        {
            rows[i] = layout.substring (8*i, 8*(i+1));
        }
        Dimension size = target.pieces.dimension;
        int cellCount = size.getSize ();
        ArrayList<Piece> pieces = Lists.newArrayListWithCapacity (cellCount);
        for (int i = 0; i < cellCount; ++i)
        {
            pieces.add (null);
        }
        for (Cell cell : size)
        {
            // The string lists the top row first, so board row 7 reads rows[0] and row 0 reads
            // rows[7].
            char ch = rows[size.getNumberOfRows() - 1 - cell.getRow()].charAt(cell.getColumn());
            Piece piece = (Piece) pieceMap.pieceMap.get (ch);
            pieces.set (CellMath.indexOf (cell, size), piece);
        }
        // Resets the piece count and both grids only after the whole layout has been read, so
        // nothing from an earlier game stays; put then adds each non-null piece.
        target.count = 0;
        IntGrid board = target.pieces;
        board.clear ();
        target.flags.clear ();
        AppUtils.requireState (size.equals (board.dimension));
        for (Cell cell : board.dimension)
        {
            Piece piece = pieces.get (CellMath.indexOf (cell, size));
            if (piece != null)
            {
                target.put (cell, piece);
            }
        }
    }

}
