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

import board.ChessBoard;
import board.PieceBoard;
import cells.CellMath;
import app.util2.AppUtils;
import search.Engine;
import search.Position;
import search.BoardTables;
import search.Accumulator;
import search.PositionState;
import boardgame.BoardGame;
import grid.IntGrid;
import logging.LoggerFactory;
import moves.BitOps;
import piece.Piece;
import app.analytics.bridge.AnalyticsBridge;
import grid.CellIndexer;

/**
 * Holds the piece board and move list, and keeps the rules engine in step with both.
 */
public final class SittuyinBoardState extends BoardGame
             implements SittuyinGame
{

    public static final Dimension BOARD_DIMENSION = Dimension.of (8, 8);

    public final LoggerFactory registry;

    public final StartPosition initialSetup;

    public SittuyinBoardState(Region region,
                              StartPosition ini,
                              UnusedMarker g,
                              LoggerFactory k)
    {
        super(k,
              g,
              new PieceBoard (new SittuyinPieceType.Factory(), BOARD_DIMENSION),
              new ArrayList<PieceMove>());
        this.registry = k;
        this.initialSetup = ini;

        k.getLogger (SittuyinBoardState.class);
    }

    /**
     * The first recorded entry is the initial-state marker, so one entry means the first side
     * moves. After one real move there are two entries, which gives SECOND.
     */
    public final GameSide currentSide() {
        return moves.isEmpty ()
                ? GameSide.FIRST
                : (moves.size () % 2 == 1)
                  ? GameSide.FIRST
                  : GameSide.SECOND;
    }

    /**
     * Placements are only possible while no move is recorded. Both cells must lie in the same
     * zone. The lower zone is rows 0-1 in columns 0-3 and rows 0-2 in columns 4-7; the upper zone
     * mirrors it with rows 5+ and 6+. A rook may only land on its back row: row 0 for the white
     * rook, row 7 for the black rook.
     */
    public final boolean isPlacementMove (SittuyinPieceMove gam) {
        if (moves.isEmpty ()) {
            if (gam.isInitialState ()) {
                return true;
            }

            SittuyinPieceType pam = (SittuyinPieceType) board.get (gam.getFromCell ());
            if (pam == null) {
                return false;
            }

            if (gam.getToCell ()
                   .equals (gam.getFromCell ()))
            {
                return false;
            }

            {
                Cell pamm = gam.getFromCell ();
                boolean pac = (pamm.getColumn () <= 3)
                            ? (pamm.getRow () <= 1)
                            : (pamm.getRow () <= 2);
                if (pac) {
                    Cell paaa = gam.getToCell ();
                    boolean panw = (paaa.getColumn () <= 3)
                                    ? (paaa.getRow () <= 1)
                                    : (paaa.getRow () <= 2);
                    if (panw) {
                        return (pam != SittuyinPieceType.WHITE_ROOK || gam.getToCell ().getRow () == 0)
                                    && (board.get (gam.getToCell ()) != SittuyinPieceType.WHITE_ROOK
                                        || gam.getFromCell ().getRow () == 0);
                    }
                }
            }

            {
                Cell pamm = gam.getFromCell ();
                boolean pac = (pamm.getColumn () <= 3)
                            ? (pamm.getRow () >= 5)
                            : (pamm.getRow () >= 6);
                if (pac) {
                    Cell paaa = gam.getToCell ();
                    boolean panw = (paaa.getColumn () <= 3)
                                    ? (paaa.getRow () >= 5)
                                    : (paaa.getRow () >= 6);
                    if (panw) {
                        return (pam != SittuyinPieceType.BLACK_ROOK || gam.getToCell ().getRow () == 7)
                                    && (board.get (gam.getToCell ()) != SittuyinPieceType.BLACK_ROOK
                                        || gam.getFromCell ().getRow () == 7);
                    }
                }
            }

            return false;
        }
        else {
            return false;
        }
    }

    /**
     * The plain encoding is from * 128 + to, so from 12 and to 20 give 1556. If that value is not
     * a legal move, the move is re-encoded with flag 3 at bit 14, the value applyMove handles as a
     * promotion.
     */
    public final Integer encodeMove (PieceMove m)
    {
        SittuyinPieceMove gam = (SittuyinPieceMove) m;
        int from = CellIndexer.squareOf (
                gam.getFromCell ().getColumn (),
                gam.getFromCell ().getRow ());
        int to = CellIndexer.squareOf (
                gam.getToCell ().getColumn (),
                gam.getToCell ().getRow ());
        int res = (from << 7) + to;
        return engineMoves ().contains (res)
                    ? res
                    : BitOps.encode ((3 << 14), from, to, 6);
    }


    /**
     * Placement moves edit the board directly and then resync the rules from toFen. Other moves go
     * through the engine first and then mirror onto the board.
     */
    public final void applyMove (PieceMove move)
    {
        SittuyinPieceMove gam = (SittuyinPieceMove) move;

        if (isPlacementMove (gam))
        {
            if (gam.isInitialState())
            {
                // The engine takes the raw string before the board is rebuilt from it.
                String param = gam.getInitialState();
                rules.parseInput (param);

                PieceCharMap paa = initialSetup.pieceMap;
                String[] paaa = param.split ("/");
                board.count = 0;

                IntGrid naaum = board.pieces;
                naaum.clear ();
                board.flags.clear ();

                // Rows are read top row first. A digit skips that many columns, so "2x5" puts x in
                // column 2.
                int naad = naaum.dimension.getNumberOfRows () - 1;
                for (String pag : paaa)
                {
                    int nai = 0;
                    for (int naak = 0; naak < pag.length(); ++naak)
                    {
                        char naam = pag.charAt(naak);
                        if (Character.isDigit (naam))
                        {
                            nai += naam - '0';
                        }
                        else
                        {
                            Cell nan =
                                Cell.of (naad, nai);
                            board.put (nan, (Piece) paa.pieceMap.get (naam));
                            ++nai;
                        }
                        // Stopping at the column count also drops the "[] w - - 16 9" tail that
                        // toFen adds to its last row.
                        if (nai >= naaum.dimension.getNumberOfColumns())
                        {
                            break;
                        }
                    }
                    --naad;
                    if (naad < 0)
                    {
                        break;
                    }
                }
                return;
            }
            // A placement onto an empty cell is a plain move; onto an occupied cell it swaps the
            // two pieces.
            if (board.isEmpty (gam.getToCell()))
            {
                Cell nao = gam.getFromCell();
                Cell nat = gam.getToCell();
                AppUtils.requireState (board.isEmpty (nat));
                board.move (nao, nat);
            }
            else
            {
                Cell nao = gam.getFromCell();
                Cell nat = gam.getToCell();

                AppUtils.requireState (!board.isEmpty (nao));
                AppUtils.requireState (!board.isEmpty (nat));

                // Swap both grids' values between the two occupied cells.
                IntGrid naw = this.board.pieces;
                int naal = naw.values[CellMath.indexOf (nat, naw.dimension)];
                IntGrid nawf = this.board.flags;
                int naar = nawf.values[CellMath.indexOf (nat, nawf.dimension)];
                naw.set (nat, naw.values[CellMath.indexOf (nao, naw.dimension)]);
                nawf.set (nat, nawf.values[CellMath.indexOf (nao, nawf.dimension)]);
                naw.set (nao, naal);
                nawf.set (nao, naar);
            }
            // The engine's position is rebuilt from the board after every placement.
            rules.parseInput (toFen());
        }
        else
        {
            // The initial-state entry is recorded before the first real move so that currentSide's
            // parity holds and the setup can be replayed.
            if (moves.isEmpty())
            {
                moves.add (SittuyinPieceMove.initialState (toFen()));
                notifyChanged();
            }

            if ((gam.getFromCell() == null) &&
                (currentSide() == GameSide.FIRST
                    ? SittuyinPieceType.WHITE_QUEEN
                    : SittuyinPieceType.BLACK_QUEEN) != null)
            {
                SittuyinPieceType nay =
                        currentSide() == GameSide.FIRST
                            ? SittuyinPieceType.WHITE_ROOK
                            : SittuyinPieceType.WHITE_ROOK;
                if (!moves.isEmpty())
                {
                    SittuyinPieceMove naaac =
                        (SittuyinPieceMove) moves.get (moves.size() - 1);
                }
            }
            else
            {
                // The engine applies the move before the board does. givesCheck is evaluated
                // before doMove so it sees the position prior to the move.
                Integer naaat = this.encodeMove (gam);

                AnalyticsBridge gameRules = this.rules;
                int moveValue = naaat;
                Position moveMaker = (Position) gameRules.secondary;
                Engine rulesPosition = (Engine) gameRules.primary;
                BoardTables positionData = (BoardTables) rulesPosition.tables;
                PositionState stateInfo = new PositionState ();
                boolean givesCheck = moveMaker.givesCheck (positionData, moveValue);
                moveMaker.doMove (positionData,
                                  (ChessBoard) rulesPosition.board,
                                  (Accumulator) rulesPosition.accumulator,
                                  moveValue,
                                  stateInfo,
                                  givesCheck);
                ((ArrayList) gameRules.tertiary).add (naaat);
                gameRules.initialize ();

                Cell naw = gam.getToCell();
                // Move flags live in bits 14 to 17 of the encoded move.
                int naaaw = naaat & (0xf << 14);

                // A promotion in place keeps the same cell, so there is nothing to move.
                if (!gam.getFromCell().equals (gam.getToCell()))
                {
                    board.move (
                        gam.getFromCell(),
                        gam.getToCell()
                    );
                }

                // currentSide is read before this move is added to the list, so the queen belongs
                // to the side that moved.
                if (naaaw == (3 << 14))
                {
                    Piece naan =
                        (currentSide() == GameSide.FIRST)
                            ? SittuyinPieceType.WHITE_QUEEN
                            : SittuyinPieceType.BLACK_QUEEN;
                    if (naan == null)
                    {
                        throw new RuntimeException (
                              "PromotedPiece is null, this can't happen. Move = "
                                + gam
                                + ", piece = "
                                + board.get (naw));
                    }
                    AppUtils.requireState (!board.isEmpty (naw));

                    board.pieces.set (
                        naw,
                        naan.getId());
                    moves.add (gam);
                }
                else if (naaaw == (1 << 14))
                {
                    Cell nan =
                        Cell.of (
                            gam.getFromCell().getRow(),
                            gam.getToCell().getColumn()
                        );

                    AppUtils.requireState (!board.isEmpty (nan));

                    board.pieces.set (nan, -1);
                    this.board.flags.set (nan, -1);

                    moves.add (gam);
                }
                else
                {
                    moves.add (gam);
                }
                notifyChanged();
            }
        }
    }

    /**
     * Placements are always accepted; any other move must be in the engine's legal list.
     */
    @Override
    public final boolean isValidMove (PieceMove move)
    {
        SittuyinPieceMove gam = (SittuyinPieceMove) move;
        if (isPlacementMove (gam))
        {
            return true;
        }

        PieceMove pam =
            moves.isEmpty()
                ? null
                : (PieceMove) moves.get (moves.size() - 1);
        if (pam != null)
        {
            SittuyinPieceMove laurel = (SittuyinPieceMove) pam;

        }

        Integer quilt = encodeMove (gam);

        return engineMoves ().contains (quilt);
    }

    /**
     * Before any move, every non-pawn piece of either side is selectable. After that, a piece is
     * selectable only if it belongs to the side to move and has a legal move to at least one of
     * the 64 cells.
     */
    @Override
    public final boolean isSelectable (Cell csz)
    {
        if (moves.isEmpty ())
        {
            SittuyinPieceType cm = (SittuyinPieceType) board.get (csz);
            if (cm != null)
            {
                SittuyinPieceTypeNoColor cmm =
                        SittuyinPieceTypeNoColor.from (cm);
                if (cmm != SittuyinPieceTypeNoColor.PAWN)
                {
                    return true;
                }

            }
        }
        Piece cam = board.get (csz);
        if (cam != null)
        {
            SittuyinPieceType te = (SittuyinPieceType) cam;
            if (te.getSide () == currentSide())
            {

                for (Cell cmmm : BOARD_DIMENSION)
                {
                    if (isValidMove (SittuyinPieceMove.of (csz, cmmm)))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Rows go top first and runs of empty cells become digits. One piece in column 2 of a row
     * gives "2", its letter, then "5". The same fixed suffix is always appended.
     */
    @Override
    public final String toFen()
    {
        PieceCharMap paa = initialSetup.pieceMap;
        StringBuilder t = new StringBuilder();
        PieceBoard udams = board;
        for (int r = udams.pieces.dimension.getNumberOfRows() - 1; r >= 0; --r)
        {
            StringBuilder ta = new StringBuilder();
            int tan = 0;
            for (int tana = 0;
                    tana < udams.pieces.dimension.getNumberOfColumns();
                    ++tana)
            {
                Piece tak = udams.get (
                        Cell.of (r, tana));
                if (tak != null)
                {

                    if (tan > 0)
                    {
                        ta.append (tan);
                    }
                    ta.append (((Character) paa.pieceMap.inverse().get (tak)).charValue());
                    tan = 0;
                }
                else
                {
                    ++tan;
                }
            }

            if (tan > 0)
            {
                ta.append (tan);
            }

            if (t.length() > 0)
            {
                t.append ("/");
            }
            t.append (ta.toString());
        }
        t.append ("[]");
        t.append (" w - - 16 9");

        return t.toString();
    }

    /**
     * The board and rules are copied, the move list is a new list holding the same entries, and
     * listeners are added from the other state. position is taken from the copied rules so the two
     * stay in step.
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
        initialSetup.setupStartPosition (board);
    }

}
