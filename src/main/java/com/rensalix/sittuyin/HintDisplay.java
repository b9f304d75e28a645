/*
 * Shows hint markers on the board view. Given a cell, it marks every target reachable from it by a
 * placement move or a valid move; given null, it marks every selectable cell. Each marker is an
 * Image in hintActors whose cell sits at the same index in hintCells. clearHints empties both, and
 * layoutHints sizes and places each marker from the board view's tile layout. hintsShown must be
 * true and boardView set before showHints or layoutHints run.
 */
package com.rensalix.sittuyin;

import hints.HintRequester;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.sittuyin.models.SittuyinPieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;

import java.util.ArrayList;

import app.assets.AssetLoader;
import boardgame.BoardGame;
import boardgame.Game;
import board.PieceBoard;
import callback.Callback;
import game.board.CellFlipper;
import events.EventBus;
import app.game3.GameFlow;
import layout.CellPosition;
import layout.LayoutSize;
import listeners.Listener;
import app.loader.LoaderB;
import logging.LoggerFactory;
import app.ui2.BoardActor;
import util.BitMask;
import com.google.common.base.Preconditions;

public final class HintDisplay implements HintRequester {
   public boolean hintsShown;
   public BoardActor boardView;
   public final ArrayList<Image> hintActors = new ArrayList<>();
   public final ArrayList<Cell> hintCells = new ArrayList<>();
   public final GameFlow rules;
   public final Game game;
   public final CellFlipper coordinateMapper;
   public final AssetManager assets;

   public HintDisplay(LoggerFactory loggerFactory, GameFlow rules, Game game, CellFlipper coordinateMapper,
         AssetManager assets, EventBus eventBus, LoaderB loader) {
      loggerFactory.getLogger(HintDisplay.class);
      this.rules = rules;
      this.game = game;
      this.coordinateMapper = coordinateMapper;
      this.assets = assets;
      eventBus.addListener(new Listener(this, 2));
      loader.addCallback(new Callback(this, 16));
   }

   public final void clearHints() {
      ArrayList<Image> hintActors = this.hintActors;
      for (Image image : hintActors) {
         image.remove();
      }
      hintActors.clear();
      this.hintCells.clear();
   }

   /**
    * Loads the texture through AssetLoader, makes the marker fully opaque at 95% scale, and
    * records cell and actor at matching indexes.
    */
   public final void addHint(Cell cell, String textureName) {
      Texture texture = AssetLoader.load(this.assets, textureName, Texture.class, true);
      Image actor = new Image(texture);
      actor.addAction(Actions.alpha(1.0F));
      actor.setScale(0.95F);
      this.hintCells.add(cell);
      this.hintActors.add(actor);
      this.boardView.addActor(actor);
   }

   public final void showHints(Coordinate coordinate) {
      Cell cell = (Cell) coordinate;
      Preconditions.checkState(this.hintsShown);
      // Hints are built only when none are showing and the rules report active, so a repeat call
      // without clearHints does nothing.
      if (this.hintCells.isEmpty() && this.rules.isActive()) {
         Game game = this.game;
         BoardGame boardGame = (BoardGame) game;
         if (!boardGame.status().isOver()) {
            PieceBoard board = boardGame.board;
            if (cell != null) {
               // The given cell goes through coordinateMapper before moves are built, while
               // targets are taken as the board lists them.
               Cell from = this.coordinateMapper.toDisplayCell(cell);
               SittuyinGame sittuyinGame = (SittuyinGame) game;
               for (Cell target : board.pieces.dimension) {
                  SittuyinPieceMove move = SittuyinPieceMove.of(from, target);
                  // A target that qualifies for placement gets the arrange marker and skips the
                  // normal move check, so each cell gets at most one marker.
                  if (((SittuyinBoardState) sittuyinGame).isPlacementMove(move)) {
                     addHint(target, "PieceArrange.png");
                     continue;
                  }
                  SittuyinPieceMove hintMove = SittuyinPieceMove.of(from, target);
                  if (((SittuyinBoardState) game).isValidMove(hintMove)) {
                     addHint(target, "PieceHint.png");
                  }
               }
            } else {
               for (Cell target : board.pieces.dimension) {
                  if (((SittuyinBoardState) game).isSelectable(target)) {
                     addHint(target, "PieceHint.png");
                  }
               }
            }
            layoutHints();
         }
      }
   }

   public final void layoutHints() {
      Preconditions.checkState(this.hintsShown);
      // Index i of one list pairs with index i of the other, so their sizes must match.
      Preconditions.checkState(this.hintCells.size() == this.hintActors.size());

      for (int i = 0; i < this.hintCells.size(); ++i) {
         Image actor = this.hintActors.get(i);
         Cell cell = this.hintCells.get(i);
         LayoutSize tileSize = this.boardView.tileLayout.tileSize;
         actor.setSize(tileSize.width, tileSize.height);
         // Stored cells go through coordinateMapper again before the tile lookup.
         Cell displayCell = this.coordinateMapper.toDisplayCellOrNull(cell);
         CellPosition position = this.boardView.tileLayout.positionOf(displayCell);
         BitMask.setPosition(actor, position.x, position.y);
      }
   }

   /** The same as showHints. */
   @Override
   public final void requestHints(Coordinate cell) {
      showHints(cell);
   }
}
