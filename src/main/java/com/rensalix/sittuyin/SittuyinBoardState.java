/*
 * Runs a Sittuyin game on an 8 by 8 piece board, keeping the board, the move list and the rules
 * engine in rules in step. While the move list is empty the game is in its arrangement phase:
 * placement moves load a layout from text or shift and swap pieces inside one side's zone, and the
 * engine is re-read from toFen after each. The first other move records the arranged layout as an
 * initial-state entry. After that isValidMove checks each move's engine encoding against
 * engineMoves, and applyMove plays it on the engine position and mirrors it onto the board.
 */
package com.rensalix.sittuyin;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceTypeNoColor;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.List;

import board.PieceBoard;
import cells.CellMath;
import app.util2.AppUtils;
import search.Engine;
import search.Position;
import search.BoardTables;
import search.PositionState;
import boardgame.BoardGame;
import grid.IntGrid;
import logging.LoggerFactory;
import moves.BitOps;
import piece.Piece;
import app.analytics.bridge.AnalyticsBridge;
import grid.CellIndexer;

public final class SittuyinBoardState extends BoardGame
             implements SittuyinGame
{

    /**
     * Both sides are 8; isSelectable walks every cell of this dimension when looking for a legal
     * target.
     */
    public static final Dimension BOARD_DIMENSION = Dimension.of (8, 8);

    public final LoggerFactory registry;

    public final StartPosition initialSetup;

    public SittuyinBoardState(Region region,
                              StartPosition startPosition,
                              UnusedMarker marker,
                              LoggerFactory loggerFactory)
    {
        super(loggerFactory,
              marker,
              new PieceBoard (new SittuyinPieceType.Factory(), BOARD_DIMENSION),
              new ArrayList<PieceMove>());
        this.registry = loggerFactory;
        this.initialSetup = startPosition;

        loggerFactory.getLogger (SittuyinBoardState.class);
    }

    /**
     * Once play starts the list begins with the initial-state entry, so an odd length means the
     * first side moves: length 1 (layout only) gives FIRST, length 2 gives SECOND, and an empty
     * list also gives FIRST.
     */
    public final GameSide currentSide() {
        return moves.isEmpty ()
                ? GameSide.FIRST
                : (moves.size () % 2 == 1)
                  ? GameSide.FIRST
                  : GameSide.SECOND;
    }

    /**
     * Placement is only possible while the move list is empty. A layout-loading move always
     * counts; otherwise the from cell must hold a piece, the cells must differ, and both must lie
     * in the same side's zone: rows 0 to 1 (or 5 to 7) for columns 0 to 3, and rows 0 to 2 (or 6
     * to 7) for columns 4 to 7.
     */
    public final boolean isPlacementMove (SittuyinPieceMove sittuyinMove) {
        if (moves.isEmpty ()) {
            if (sittuyinMove.isInitialState ()) {
                return true;
            }

            SittuyinPieceType piece = (SittuyinPieceType) board.get (sittuyinMove.getFromCell ());
            if (piece == null) {
                return false;
            }

            if (sittuyinMove.getToCell ()
                   .equals (sittuyinMove.getFromCell ()))
            {
                return false;
            }

            {
                Cell from = sittuyinMove.getFromCell ();
                boolean fromInZone = (from.getColumn () <= 3)
                            ? (from.getRow () <= 1)
                            : (from.getRow () <= 2);
                if (fromInZone) {
                    Cell to = sittuyinMove.getToCell ();
                    boolean toInZone = (to.getColumn () <= 3)
                                    ? (to.getRow () <= 1)
                                    : (to.getRow () <= 2);
                    if (toInZone) {
                        // Keeps WHITE_ROOK on row 0: it may only move to row 0, and a piece may
                        // swap onto its cell only from row 0. A rook at row 0 column 2 moving to
                        // row 1 column 1 is refused.
                        return (piece != SittuyinPieceType.WHITE_ROOK || sittuyinMove.getToCell ().getRow () == 0)
                                    && (board.get (sittuyinMove.getToCell ()) != SittuyinPieceType.WHITE_ROOK
                                        || sittuyinMove.getFromCell ().getRow () == 0);
                    }
                }
            }

            {
                Cell from = sittuyinMove.getFromCell ();
                boolean fromInZone = (from.getColumn () <= 3)
                            ? (from.getRow () >= 5)
                            : (from.getRow () >= 6);
                if (fromInZone) {
                    Cell to = sittuyinMove.getToCell ();
                    boolean toInZone = (to.getColumn () <= 3)
                                    ? (to.getRow () >= 5)
                                    : (to.getRow () >= 6);
                    if (toInZone) {
                        // Same rule for BLACK_ROOK on row 7.
                        return (piece != SittuyinPieceType.BLACK_ROOK || sittuyinMove.getToCell ().getRow () == 7)
                                    && (board.get (sittuyinMove.getToCell ()) != SittuyinPieceType.BLACK_ROOK
                                        || sittuyinMove.getFromCell ().getRow () == 7);
                    }
                }
            }

            // Cells not both in one zone, such as a move from one side's zone into the other's,
            // are not placements.
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * Shifts the from square left by 7 and adds the to square, so from 12 to 20 gives 12 * 128 +
     * 20 = 1556. If that value is not in engineMoves, it falls back to BitOps.encode with flag 3
     * << 14, the value applyMove handles as a promotion.
     */
    public final Integer encodeMove (PieceMove move)
    {
        SittuyinPieceMove sittuyinMove = (SittuyinPieceMove) move;
        int from = CellIndexer.squareOf (
                sittuyinMove.getFromCell ().getColumn (),
                sittuyinMove.getFromCell ().getRow ());
        int to = CellIndexer.squareOf (
                sittuyinMove.getToCell ().getColumn (),
                sittuyinMove.getToCell ().getRow ());
        int res = (from << 7) + to;
        return engineMoves ().contains (res)
                    ? res
                    : BitOps.encode ((3 << 14), from, to, 6);
    }


    public final void applyMove (PieceMove move)
    {
        SittuyinPieceMove sittuyinMove = (SittuyinPieceMove) move;

        // Arrangement moves change only the board and the engine's position; they are never added
        // to the move list.
        if (isPlacementMove (sittuyinMove))
        {
            if (sittuyinMove.isInitialState())
            {
                // Loads the layout into the engine first, then rebuilds the board from the same
                // text.
                String fen = sittuyinMove.getInitialState();
                rules.parseInput (fen);

                PieceCharMap charMap = initialSetup.pieceMap;
                // Rows are listed top to bottom, so parsing starts at the last board row.
                String[] rows = fen.split ("/");
                board.count = 0;

                IntGrid pieces = board.pieces;
                pieces.clear ();
                board.flags.clear ();

                int row = pieces.dimension.getNumberOfRows () - 1;
                for (String rowText : rows)
                {
                    int column = 0;
                    for (int i = 0; i < rowText.length(); ++i)
                    {
                        char ch = rowText.charAt(i);
                        if (Character.isDigit (ch))
                        {
                            // A digit such as 3 skips three empty columns.
                            column += ch - '0';
                        }
                        else
                        {
                            Cell cell =
                                Cell.of (row, column);
                            board.put (cell, (Piece) charMap.pieceMap.get (ch));
                            ++column;
                        }
                        // Stopping at the last column keeps anything after a row's cells, such as
                        // the [] and the fields toFen appends, off the board.
                        if (column >= pieces.dimension.getNumberOfColumns())
                        {
                            break;
                        }
                    }
                    --row;
                    // Stops after row 0, so any extra rows in the text are ignored.
                    if (row < 0)
                    {
                        break;
                    }
                }
                // Skips the engine resync at the end of this branch, since the engine already
                // parsed this text.
                return;
            }
            // A move onto an empty cell shifts the piece; onto an occupied cell it swaps the two
            // pieces along with their flag values.
            if (board.isEmpty (sittuyinMove.getToCell()))
            {
                Cell from = sittuyinMove.getFromCell();
                Cell to = sittuyinMove.getToCell();
                AppUtils.requireState (board.isEmpty (to));
                board.move (from, to);
            }
            else
            {
                Cell from = sittuyinMove.getFromCell();
                Cell to = sittuyinMove.getToCell();

                AppUtils.requireState (!board.isEmpty (from));
                AppUtils.requireState (!board.isEmpty (to));

                // Swap both grids' values between the two occupied cells.
                IntGrid pieces = this.board.pieces;
                int toPiece = pieces.values[CellMath.indexOf (to, pieces.dimension)];
                IntGrid flags = this.board.flags;
                int toFlag = flags.values[CellMath.indexOf (to, flags.dimension)];
                pieces.set (to, pieces.values[CellMath.indexOf (from, pieces.dimension)]);
                flags.set (to, flags.values[CellMath.indexOf (from, flags.dimension)]);
                pieces.set (from, toPiece);
                flags.set (from, toFlag);
            }
            // Rebuilds the engine position from the board so the two agree after the
            // rearrangement.
            rules.parseInput (toFen());
        }
        else
        {
            // The first real move first records the arranged layout as an initial-state entry,
            // which gives currentSide its odd and even count.
            if (moves.isEmpty())
            {
                moves.add (SittuyinPieceMove.initialState (toFen()));
                notifyChanged();
            }

            if ((sittuyinMove.getFromCell() == null) &&
                (currentSide() == GameSide.FIRST
                    ? SittuyinPieceType.WHITE_QUEEN
                    : SittuyinPieceType.BLACK_QUEEN) != null)
            {
                SittuyinPieceType rook =
                        currentSide() == GameSide.FIRST
                            ? SittuyinPieceType.WHITE_ROOK
                            : SittuyinPieceType.WHITE_ROOK;
                if (!moves.isEmpty())
                {
                    SittuyinPieceMove lastMove =
                        (SittuyinPieceMove) moves.get (moves.size() - 1);
                }
            }
            else
            {
                // Plays the encoded move on the engine's position, appends it to the engine's move
                // history in gameRules.tertiary and calls initialize, all before the board is
                // changed.
                Integer encoded = this.encodeMove (sittuyinMove);

                AnalyticsBridge gameRules = this.rules;
                Position moveMaker = (Position) gameRules.secondary;
                Engine rulesPosition = (Engine) gameRules.primary;
                BoardTables positionData = rulesPosition.tables;
                PositionState stateInfo = new PositionState ();
                boolean givesCheck = moveMaker.givesCheck (positionData, encoded);
                moveMaker.doMove (positionData,
                                  rulesPosition.board,
                                  rulesPosition.accumulator,
                                  encoded,
                                  stateInfo,
                                  givesCheck);
                ((ArrayList) gameRules.tertiary).add (encoded);
                gameRules.initialize ();

                Cell to = sittuyinMove.getToCell();
                // Move flags live in bits 14 to 17 of the encoded move.
                int moveFlags = encoded & (0xf << 14);

                // A move whose two cells match moves nothing here; with the promotion flag it
                // promotes the piece where it stands.
                if (!sittuyinMove.getFromCell().equals (sittuyinMove.getToCell()))
                {
                    board.move (
                        sittuyinMove.getFromCell(),
                        sittuyinMove.getToCell()
                    );
                }

                // currentSide is read before this move is appended, so it names the mover: with
                // only the initial-state entry in the list it is FIRST and the piece becomes
                // WHITE_QUEEN.
                if (moveFlags == (3 << 14))
                {
                    Piece promoted =
                        (currentSide() == GameSide.FIRST)
                            ? SittuyinPieceType.WHITE_QUEEN
                            : SittuyinPieceType.BLACK_QUEEN;
                    if (promoted == null)
                    {
                        throw new RuntimeException (
                              "PromotedPiece is null, this can't happen. Move = "
                                + sittuyinMove
                                + ", piece = "
                                + board.get (to));
                    }
                    AppUtils.requireState (!board.isEmpty (to));

                    board.pieces.set (
                        to,
                        promoted.getId());
                    moves.add (sittuyinMove);
                }
                else if (moveFlags == (1 << 14))
                {
                    // This flag removes a piece beside the mover rather than on its target cell: a
                    // move from row 4 column 3 to row 5 column 4 clears row 4 column 4 in both
                    // grids.
                    Cell captured =
                        Cell.of (
                            sittuyinMove.getFromCell().getRow(),
                            sittuyinMove.getToCell().getColumn()
                        );

                    AppUtils.requireState (!board.isEmpty (captured));

                    board.pieces.set (captured, -1);
                    this.board.flags.set (captured, -1);

                    moves.add (sittuyinMove);
                }
                else
                {
                    moves.add (sittuyinMove);
                }
                // Called only once the engine, the board and the move list have all been updated.
                notifyChanged();
            }
        }
    }

    @Override
    public final boolean isValidMove (PieceMove move)
    {
        SittuyinPieceMove sittuyinMove = (SittuyinPieceMove) move;
        // Placement moves are accepted on isPlacementMove's checks alone, without asking the
        // engine.
        if (isPlacementMove (sittuyinMove))
        {
            return true;
        }

        PieceMove lastMove =
            moves.isEmpty()
                ? null
                : moves.get (moves.size() - 1);
        if (lastMove != null)
        {
            SittuyinPieceMove lastSittuyinMove = (SittuyinPieceMove) lastMove;

        }

        // Because encodeMove falls back to the promotion form, a move passes when either its plain
        // or its promotion encoding is in engineMoves.
        Integer encoded = encodeMove (sittuyinMove);

        return engineMoves ().contains (encoded);
    }

    @Override
    public final boolean isSelectable (Cell cell)
    {
        // During arrangement any non-pawn piece of either side can be picked up; pawns then, and
        // all pieces once play starts, fall through to the checks below.
        if (moves.isEmpty ())
        {
            SittuyinPieceType piece = (SittuyinPieceType) board.get (cell);
            if (piece != null)
            {
                SittuyinPieceTypeNoColor kind =
                        SittuyinPieceTypeNoColor.from (piece);
                if (kind != SittuyinPieceTypeNoColor.PAWN)
                {
                    return true;
                }

            }
        }
        Piece occupant = board.get (cell);
        if (occupant != null)
        {
            SittuyinPieceType type = (SittuyinPieceType) occupant;
            if (type.getSide () == currentSide())
            {

                // A piece of the side to move is selectable only if at least one cell of the board
                // is a valid target for it.
                for (Cell target : BOARD_DIMENSION)
                {
                    if (isValidMove (SittuyinPieceMove.of (cell, target)))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Writes rows top to bottom and left to right, turning each run of empty cells into its count:
     * a row with pieces only in columns 2 and 4 becomes 2, letter, 1, letter, 3. Letters come from
     * the inverse of the start position's map, and the [] and fixed fields follow the last row.
     */
    @Override
    public final String toFen()
    {
        PieceCharMap charMap = initialSetup.pieceMap;
        StringBuilder fen = new StringBuilder();
        for (int row = board.pieces.dimension.getNumberOfRows() - 1; row >= 0; --row)
        {
            StringBuilder rowText = new StringBuilder();
            int empty = 0;
            for (int column = 0;
                    column < board.pieces.dimension.getNumberOfColumns();
                    ++column)
            {
                Piece piece = board.get (
                        Cell.of (row, column));
                if (piece != null)
                {

                    if (empty > 0)
                    {
                        rowText.append (empty);
                    }
                    rowText.append (((Character) charMap.pieceMap.inverse().get (piece)).charValue());
                    empty = 0;
                }
                else
                {
                    ++empty;
                }
            }

            if (empty > 0)
            {
                rowText.append (empty);
            }

            if (fen.length() > 0)
            {
                fen.append ("/");
            }
            fen.append (rowText.toString());
        }
        fen.append ("[]");
        fen.append (" w - - 16 9");

        return fen.toString();
    }

    /**
     * The copy gets its own board copy and a new list holding the same moves, and a rules object
     * built from the original's; it shares the logger factory, start position and listener
     * objects.
     */
    public SittuyinBoardState(SittuyinBoardState other)
    {
        super(other.registry,
              other.marker,
              other.board.copy(),
              new ArrayList<>(other.moves));
        this.registry = other.registry;
        this.initialSetup = other.initialSetup;
        listeners.addAll (other.listeners);
        rules = new AnalyticsBridge (other.rules);
    }

    /**
     * reset puts the default layout on the board before the arrangement phase.
     */
    @Override
    protected final void setupStartPosition ()
    {
        // StartPosition resets this board's count and both grids before placing the layout.
        initialSetup.setupStartPosition (board);
    }

}
