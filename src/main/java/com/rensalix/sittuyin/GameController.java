/*
 * Drives a Sittuyin game model: it resets or seeds the board from settings, replays saved move
 * lists, applies single moves and takes them back. makeMove copies the board, applies a checked
 * move, then compares each piece id's cell and grid value before and after. From that it sorts
 * pieces into added, moved, removed and changed lists, which it returns inside a ServiceConfig.
 * The fields game and model hold the same object under two types, so all methods share one board,
 * move list and history.
 */
package com.rensalix.sittuyin;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import boardgame.BoardGame;
import boardgame.Game;
import boardgame.MoveRecord;
import board.PieceBoard;
import app.analytics.bridge.AnalyticsBridge;
import grid.IntGrid;
import logging.Logger2;
import logging.LoggerFactory;
import piece.Piece;
import piece.PieceEntry;
import result.ServiceConfig;
import search.BoardTables;
import search.Position;
import search.Engine;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

public final class GameController {
   public final LoggerFactory loggerFactory;
   public final Logger2 logger;
   /**
    * Set to the same model as the field below; methods cast it to BoardGame or SittuyinBoardState
    * as each call needs.
    */
   public final Game game;
   public final SittuyinGame model;

   public GameController(LoggerFactory loggerFactory, SittuyinGame model) {
      this.loggerFactory = loggerFactory;
      this.logger = loggerFactory.getLogger(this.getClass());
      this.game = model;
      this.model = model;
   }

   /**
    * Returns the model's own list, so later moves and undos show through it.
    */
   public final List getMoves() {
      return ((BoardGame) this.game).moves;
   }

   /**
    * Returns false and logs both dimensions when the saved type differs from the board's.
    * Otherwise it resets via applySettings and replays the list in order, stopping at the first
    * move that is invalid or comes after the game ended. It still returns true after such an early
    * stop.
    */
   public final boolean loadGame(TwoPlayerBoardGameSettings settings, DimensionType type, ArrayList list) {
      Game game = this.game;
      if (!Objects.equal(type, ((BoardGame) game).board.pieces.dimension)) {
         Object[] args = {type.toString(), ((BoardGame) game).board.pieces.dimension.toString()};
         this.logger.log("Failed to load game due to dimension mismatch: other: %s vs current: %s", args);
         return false;
      }
      applySettings(settings);
      for (int i = 0; i < list.size(); i++) {
         PieceMove move = (PieceMove) list.get(i);
         list.size();
         // Example: with five saved moves where the third is illegal, moves one and two are
         // applied and moves three to five are dropped.
         if (((BoardGame) game).status().isOver() ? true : !((SittuyinBoardState) game).isValidMove(move)) {
            break;
         }
         ((SittuyinBoardState) game).applyMove(move);
      }
      return true;
   }

   /**
    * Returns null and leaves the board unchanged when the game is over or the move is invalid.
    */
   public final ServiceConfig makeMove(PieceMove move) {
      Game game = this.game;
      if (((BoardGame) game).status().isOver() ? true : !((SittuyinBoardState) game).isValidMove(move)) {
         return null;
      }
      SittuyinPieceMove sittuyinMove = (SittuyinPieceMove) move;
      SittuyinGame model = this.model;
      BoardGame boardGame = (BoardGame) model;
      // The copy must be taken before applyMove, since the diff compares it with the board the
      // move leaves.
      PieceBoard before = boardGame.board.copy();
      ((SittuyinBoardState) model).applyMove(sittuyinMove);
      IntGrid beforeGrid = before.pieces;
      Iterable cells = beforeGrid.dimension;
      PieceBoard after = boardGame.board;
      // One cell set is walked for both boards, so their dimensions must match.
      Preconditions.checkState(Objects.equal(cells, after.pieces.dimension));

      // Remember where every piece id stood, and its value, before the move.
      HashMap previousCoordinates = new HashMap<>();
      HashMap previousValues = new HashMap<>();
      for (Coordinate coordinate : (Iterable<Coordinate>) cells) {
         Cell cell = (Cell) coordinate;
         int id = before.flags.valueAt(cell);
         // Cells whose flag is -1 carry no id and are skipped here and in the pass after the move.
         if (id != -1) {
            previousCoordinates.put(id, coordinate);
            previousValues.put(id, beforeGrid.valueAt(cell));
         }
      }

      // Each array starts with four slots and doubles when full; the counts, not the lengths, give
      // the used slots.
      Object[] added = new Object[4];
      Object[] moved = new Object[4];
      Object[] removed = new Object[4];
      Object[] changed = new Object[4];
      HashSet seen = new HashSet<>();
      int changedCount = 0;
      int addedCount = 0;
      int movedCount = 0;
      for (Coordinate coordinate : (Iterable<Coordinate>) cells) {
         Cell cell = (Cell) coordinate;
         int id = after.flags.valueAt(cell);
         if (id != -1) {
            Piece piece = after.get(cell);
            PieceEntry entry = new PieceEntry(coordinate, piece, id);
            seen.add(id);
            Coordinate previous = (Coordinate) previousCoordinates.get(id);
            // An id with no earlier cell counts as added. A known id can land in both moved and
            // changed, for example when it stands on a new cell with a new grid value.
            if (previous == null) {
               int needed = addedCount + 1;
               if (added.length < needed) {
                  // Example: with addedCount 4 and length 4, needed is 5, so the array grows to
                  // max(5, 8) = 8.
                  added = Arrays.copyOf(added, Math.max(needed, added.length * 2));
               } else if (0 != 0) {
                  added = added.clone();
               }
               int next = addedCount + 1;
               added[addedCount] = entry;
               addedCount = next;
            } else {
               if (!Objects.equal(previous, coordinate)) {
                  int needed = movedCount + 1;
                  if (moved.length < needed) {
                     moved = Arrays.copyOf(moved, Math.max(needed, moved.length * 2));
                  } else if (0 != 0) {
                     moved = moved.clone();
                  }
                  int next = movedCount + 1;
                  moved[movedCount] = entry;
                  movedCount = next;
               }
               if (((Integer) previousValues.get(Integer.valueOf(id))).intValue() != after.pieces.valueAt(cell)) {
                  int needed = changedCount + 1;
                  if (changed.length < needed) {
                     changed = Arrays.copyOf(changed, Math.max(needed, changed.length * 2));
                  } else if (0 != 0) {
                     changed = changed.clone();
                  }
                  int next = changedCount + 1;
                  changed[changedCount] = entry;
                  changedCount = next;
               }
            }
         }
      }

      // Ids that were on the board before the move but are gone now.
      int removedCount = 0;
      for (Integer id : (Set<Integer>) previousCoordinates.keySet()) {
         id.getClass();
         // seen holds every id present after the move, so an earlier id missing from it left the
         // board; only the id is kept. These come out in HashMap key order, not board order.
         if (!seen.contains(id)) {
            int needed = removedCount + 1;
            if (removed.length < needed) {
               removed = Arrays.copyOf(removed, Math.max(needed, removed.length * 2));
            } else if (0 != 0) {
               removed = removed.clone();
            }
            int next = removedCount + 1;
            removed[removedCount] = id;
            removedCount = next;
         }
      }

      // Each array is trimmed to its count before copying, so empty trailing slots never reach the
      // lists.
      AnalyticsBridge diff = new AnalyticsBridge(ImmutableList.copyOf(Arrays.copyOf(added, addedCount)), ImmutableList.copyOf(Arrays.copyOf(moved, movedCount)),
            ImmutableList.copyOf(Arrays.copyOf(removed, removedCount)), ImmutableList.copyOf(Arrays.copyOf(changed, changedCount)), 2);
      return new ServiceConfig(diff);
   }

   /**
    * The custom setting "currentchallenge" resets the board and plays eight random legal moves
    * from a seed that stays the same all day. Any other value, null included, only resets.
    */
   public final void applySettings(TwoPlayerBoardGameSettings settings) {
      if ("currentchallenge".equals(settings.getCustomSettings())) {
         int i = 0;
         Object[] args = new Object[0];
         this.logger.log("Open Sittuyin Challenge", args);
         BoardGame boardGame = (BoardGame) this.model;
         boardGame.reset();
         // Seed from the start of the current day so the opening moves stay the same all day.
         long dayStart = new Date().getTime() / 86400000L * 86400000L;
         // Example: any instant on one UTC day truncates to the same multiple of 86400000 ms since
         // the epoch, so the Date hash, and thus the seed, is the same all day.
         long seed = new Date(dayStart).hashCode();
         Random random = new Random();
         random.setSeed(seed);
         for (; i < 8; i++) {
            // Legal moves are fetched anew after each move; each of the eight steps needs at least
            // one, since nextInt(0) throws.
            ArrayList legalMoves = boardGame.legalMoves();
            PieceMove move = (PieceMove) legalMoves.get(random.nextInt(legalMoves.size()));
            ((SittuyinBoardState) boardGame).applyMove(move);
         }
      } else {
         ((BoardGame) this.game).reset();
      }
   }

   /**
    * Returns false only when no moves are recorded. With one move (the initial-state entry), the
    * board goes back to its snapshot before that entry and the search tracker is set to it anew.
    * With more, the search tracker is also stepped back one move.
    */
   public final boolean undo() {
      BoardGame boardGame = (SittuyinBoardState) this.game;
      List moves = boardGame.moves;
      int size = moves.size();
      ArrayList history = boardGame.history;
      PieceBoard board = boardGame.board;
      boolean undone = true;
      if (size == 1) {
         moves.remove(moves.size() - 1);
         history.remove(history.size() - 1);
         // History must still hold a record after the removal, or getLast throws on the empty
         // list.
         board.restore(((MoveRecord) Iterables.getLast(history)).snapshot);
         boardGame.rules.parseInput(boardGame.toFen());
      } else if (!moves.isEmpty()) {
         moves.remove(moves.size() - 1);
         history.remove(history.size() - 1);
         board.restore(((MoveRecord) Iterables.getLast(history)).snapshot);
         AnalyticsBridge tracker = boardGame.rules;
         Position position = (Position) tracker.secondary;
         Engine searchState = (Engine) tracker.primary;
         BoardTables tables = searchState.tables;
         ArrayList stack = (ArrayList) tracker.tertiary;
         // The top of the tracker's stack is the last move it applied. It is undone on the
         // position first and only then popped, before initialize refreshes the tracker.
         int last = (Integer) stack.get(stack.size() - 1);
         position.undoMove(tables, searchState.board, last);
         stack.remove(stack.size() - 1);
         tracker.initialize();
      } else {
         undone = false;
      }
      return undone;
   }

   /** Sets up the game for the settings: the same as applySettings. */
   public final void configure(TwoPlayerBoardGameSettings settings) {
      applySettings(settings);
   }

   /** Takes the last move back: the same as undo. */
   public final boolean undoMove() {
      return undo();
   }
}
