/*
 * Builds one of eleven products per get() from four positional Provider slots, with switchId
 * choosing the branch and so fixing what type each slot must yield. Most branches resolve every
 * slot in order, cast each value and construct a new object, so nothing is shared between calls;
 * case 2 instead passes the providers on unresolved. Some products feed other factories: case 0
 * yields the Dispatcher that case 1 expects in its third slot, and case 1 yields the NonetFactory
 * that QuintFactory's default branch requires of its fifth slot.
 */
package app.factory2;

import javax.inject.Provider;

import app.factory.ActivityContext;

import app.wiring.NonetFactory;
import app.wiring.Dispatcher;
import app.wiring.JobConfig;

import app.game.LeaderboardPageFactory;

import app.build.PlatformBinding;

import events.EventBus;

import app.game3.GameFlow;
import app.game3.GameTimer;
import app.game3.ScoreStore;
import app.play.SavedGamesHelper;

import app.play.SessionHolder;
import app.play.LeaderboardKeys;
import app.play.OnlineGameController;

import binding.ContextInstance;

import boardgame.BoardGame;

import game.board.CellFlipper;

import leaderboard.LeaderboardBuilder;
import leaderboard.LeaderboardRef;
import app.leaderboard.LeaderboardRegistry;

import logging.LoggerFactory;

import options.GameOptions;

import storage.SaveStore;
import app.storage.BlobHolder;

import presentation.Presenter;

import app.loader.LoaderB;

import scheduling.ProviderD;

import sync.ProviderE;

import timing.Clocks;
import timing.ProviderF;

import android.app.Activity;
import android.content.Context;

import com.rensalix.serializable.tile.Dimension;
import com.rensalix.sittuyin.PieceImageNamer;
import com.rensalix.sittuyin.SittuyinBoardState;
import com.rensalix.sittuyin.Region;
import com.rensalix.sittuyin.BoardView;
import com.rensalix.sittuyin.StartPosition;
import com.rensalix.sittuyin.UnusedMarker;

import java.util.concurrent.Executor;


/**
 * A four-slot counterpart of SwitchingProvider: switchId picks the product and fixes what each
 * slot must supply.
 */
public final class QuadFactory implements Provider {
  /**
   * Fixed at construction, so one instance always builds the same product; values outside 0 to 9
   * reach the default branch.
   */
  public final int switchId;
  public final Provider firstDelegate;

  public final Provider secondDelegate;

  public final Provider thirdDelegate;

  public final Provider fourthDelegate;

  public QuadFactory(
      Provider firstDelegate,
      Provider secondDelegate,
      Provider thirdDelegate,
      Provider fourthDelegate,
      int switchId) {
    this.switchId = switchId;
    this.firstDelegate = firstDelegate;
    this.secondDelegate = secondDelegate;
    this.thirdDelegate = thirdDelegate;
    this.fourthDelegate = fourthDelegate;
  }

  @Override
  public final Object get() {
    // Each resolving branch asks its delegates again on every call, so the product receives
    // whatever the slots return at that moment.
    switch (switchId) {
      case 0:
        {
          // The slots are resolved in order, first to fourth, on every call.
          Context context = (Context) firstDelegate.get();
          ProviderD sourceSet = (ProviderD) secondDelegate.get();
          JobConfig contentResolver = (JobConfig) thirdDelegate.get();
          ProviderF clock = (ProviderF) fourthDelegate.get();
          // Dispatcher gets only the first three values, but the fourth slot is still resolved and
          // cast to ProviderF, so a wrong type there throws before the Dispatcher exists.
          return new Dispatcher(context, sourceSet, contentResolver);
        }
      case 1:
        {
          // The casts run before NonetFactory is constructed, so a wrong type in any slot throws
          // ClassCastException first.
          Executor buildCommandRunner = (Executor) firstDelegate.get();
          ProviderD buildLogger = (ProviderD) secondDelegate.get();
          // The third slot must yield a Dispatcher, which case 0 of this class builds.
          Dispatcher handleCommandRunner = (Dispatcher) thirdDelegate.get();
          ProviderE handleLogger = (ProviderE) fourthDelegate.get();
          // NonetFactory receives the four values in slot order.
          return
              new NonetFactory(
                  buildCommandRunner, buildLogger, handleCommandRunner, handleLogger);
        }
      case 2:
        {
          // The providers are passed unresolved, and the argument order restores the slot order
          // first, second, third, fourth.
          Provider binder = thirdDelegate;
          Provider serviceA = fourthDelegate;
          Provider main = firstDelegate;
          Provider obbBuilder = secondDelegate;
          return new LeaderboardPageFactory(main, obbBuilder, binder, serviceA);
        }
      case 3:
        {
          LoggerFactory projectId = (LoggerFactory) firstDelegate.get();
          EventBus credentials = (EventBus) secondDelegate.get();
          PlatformBinding firebaseApp = (PlatformBinding) thirdDelegate.get();
          BlobHolder task = (BlobHolder) fourthDelegate.get();
          // SaveStore receives the four values in slot order.
          return new SaveStore(projectId, credentials, firebaseApp, task);
        }
      case 4:
        {
          // The first slot is never asked; the second to fourth are resolved and cast in order,
          // and ScoreStore is then built without them, so a cast failure ends the call before
          // construction.
          GameFlow omitFieldNames = (GameFlow) secondDelegate.get();
          EventBus base = (EventBus) thirdDelegate.get();
          GameOptions includeFields = (GameOptions) fourthDelegate.get();
          return new ScoreStore();
        }
      case 5:
        {
          // The second and fourth slots must both yield a LoaderB.
          LoggerFactory loggerFactory = (LoggerFactory) firstDelegate.get();
          LoaderB controller = (LoaderB) secondDelegate.get();
          LeaderboardKeys gamesClient = (LeaderboardKeys) thirdDelegate.get();
          LoaderB moveController = (LoaderB) fourthDelegate.get();
          // The values arrive in slot order, so the two LoaderB values reach OnlineGameController
          // second and fourth.
          return new OnlineGameController(loggerFactory, controller, gamesClient, moveController);
        }
      case 6:
        {
          Executor executor = (Executor) firstDelegate.get();
          LoggerFactory loggerFactory = (LoggerFactory) secondDelegate.get();
          Activity activity = (Activity) thirdDelegate.get();
          ActivityContext context = (ActivityContext) fourthDelegate.get();
          // SavedGamesHelper receives the four values in slot order.
          SavedGamesHelper savedGamesHelper =
              new SavedGamesHelper(executor, loggerFactory, activity, context);
          return savedGamesHelper;
        }
      case 7:
        {
          LeaderboardRef map = (LeaderboardRef) firstDelegate.get();
          LeaderboardBuilder other = (LeaderboardBuilder) secondDelegate.get();
          LeaderboardKeys resources = (LeaderboardKeys) thirdDelegate.get();
          SessionHolder categoryProvider = (SessionHolder) fourthDelegate.get();
          // LeaderboardRegistry takes only the first three values; the fourth is still resolved,
          // so its cast to SessionHolder must succeed.
          LeaderboardRegistry leaderboardRegistry = new LeaderboardRegistry(map, other, resources);
          return leaderboardRegistry;
        }
      case 8:
        {
          EventBus eventBus = (EventBus) firstDelegate.get();
          // BoardView gets the four values in slot order: bus, size, namer, start position.
          Dimension size = (Dimension) secondDelegate.get();
          PieceImageNamer pieceImageNamer = (PieceImageNamer) thirdDelegate.get();
          StartPosition board = (StartPosition) fourthDelegate.get();
          return new BoardView(eventBus, size, pieceImageNamer, board);
        }
      case 9:
        {
          Region region = (Region) firstDelegate.get();
          StartPosition startPosition = (StartPosition) secondDelegate.get();
          UnusedMarker pieceIsEnemy = (UnusedMarker) thirdDelegate.get();
          LoggerFactory piecePlacer = (LoggerFactory) fourthDelegate.get();
          // SittuyinBoardState receives the values in slot order; its second slot yields a
          // StartPosition, the same type case 8 takes from its fourth slot.
          return new SittuyinBoardState(region, startPosition, pieceIsEnemy, piecePlacer);
        }
      // Any switchId outside 0 to 9 builds a new Presenter on each call.
      default:
        {
          // QuintFactory's case 13 casts its first slot to Presenter, the type this branch
          // returns.
          GameFlow communicator = (GameFlow) firstDelegate.get();
          BoardGame boardGame = (BoardGame) secondDelegate.get();
          CellFlipper flipEffect = (CellFlipper) thirdDelegate.get();
          GameTimer gameTimer = (GameTimer) fourthDelegate.get();
          Presenter presenter = new Presenter(communicator, boardGame, flipEffect, gameTimer);
          return presenter;
        }
    }
  }

  /**
   * This selects case 0 and fixes the fourth slot to the secondary clock. Case 0 casts the third
   * slot's value to JobConfig, which ContextProvider returns only from its case 0.
   */
  public QuadFactory(
      ContextInstance firstDelegate, Provider secondDelegate, SingleFactory thirdDelegate) {
    // The secondary clock fills the fourth slot below, so only three providers come from the
    // caller.
    this.switchId = 0;
    this.firstDelegate = firstDelegate;
    this.secondDelegate = secondDelegate;
    this.thirdDelegate = thirdDelegate;
    this.fourthDelegate = Clocks.secondaryClock;
  }
}
