/*
 * Chooses one of five objects to build from twelve shared provider slots, using an integer id
 * fixed at construction. Each get() call constructs a new object. Id 0 hands all twelve providers,
 * unresolved, to a ResultsScreenFactory. Ids 1, 2 and 3, and any other value, call get() on the
 * providers in slot order and cast each result to the type the chosen constructor expects. What a
 * slot holds therefore depends on id, though every resolving branch casts the first slot to
 * LoggerFactory.
 */
package app.game;

import javax.inject.Provider;

import app.billing2.BillingHelper;
import app.billing2.Component;
import app.billing2.PurchaseHolder;
import app.concurrent.TaskRunner;
import app.game3.BoardLayout;
import app.game3.ClockUpdater;
import app.game3.GameCoordinator;
import app.game3.GameFlow;
import app.game3.GameManager;
import app.game3.GameSession;
import app.game3.GameStateHolder;
import app.game3.PayloadProvider;
import app.game3.TimeControl;
import app.game3.TurnAdvancer;
import app.game4.ControllerHolder;
import app.promo.DeviceDetector;
import app.promo.DynamicLinkShare;
import app.promo.KeyboardDetector;
import app.promo.StoreActions;
import app.purchase.EntitlementId;
import app.theme.Binding;
import app.ui.UiFactory;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.pay.PurchaseManager;
import com.rensalix.modules.SizeTable;
import com.rensalix.sittuyin.PieceImageNamer;
import com.rensalix.sittuyin.SessionHolder;
import com.rensalix.sittuyin.SittuyinBoardPresenter;
import events.EventBus;
import game.board.CellFlipper;
import game.ui.ProvidedDependencies;
import gamecore.Game;
import java.util.concurrent.Executor;
import app.loader.LoaderB;
import logging.LoggerFactory;
import skin.Skin2;

public final class DozenFactory implements Provider {
   /**
    * Ids 0 through 3 pick a fixed product. Every other value, negatives included, falls to the
    * default branch, which builds a PurchaseHolder.
    */
   public final int id;
   /**
    * Slots are stored as given, with no null check. A null slot throws NullPointerException only
    * when a branch calls get() on it; under id 0 it is passed along without being called here.
    */
   public final Provider firstProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;
   public final Provider fourthProvider;
   public final Provider fifthProvider;
   public final Provider sixthProvider;
   public final Provider seventhProvider;
   public final Provider eighthProvider;
   public final Provider ninthProvider;
   public final Provider tenthProvider;
   public final Provider eleventhProvider;
   public final Provider twelfthProvider;

   public DozenFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, Provider ninthProvider, Provider tenthProvider, Provider eleventhProvider, Provider twelfthProvider, int id) {
      this.id = id;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
      this.sixthProvider = sixthProvider;
      this.seventhProvider = seventhProvider;
      this.eighthProvider = eighthProvider;
      this.ninthProvider = ninthProvider;
      this.tenthProvider = tenthProvider;
      this.eleventhProvider = eleventhProvider;
      this.twelfthProvider = twelfthProvider;
   }

   @Override
   public Object get() {
      // The product type depends only on id, so repeated get() calls give objects of the same
      // type, each a new instance.
      switch(this.id) {
         case 0:
            // Providers are passed, not called, so nothing is resolved here. The factory receives
            // the same twelve Provider instances in slot order.
            return new ResultsScreenFactory(
               this.firstProvider, this.secondProvider, this.thirdProvider, this.fourthProvider, this.fifthProvider, this.sixthProvider, this.seventhProvider, this.eighthProvider, this.ninthProvider, this.tenthProvider, this.eleventhProvider, this.twelfthProvider
            );
         case 1:
            // Java evaluates constructor arguments left to right, so the providers are called
            // first to twelfth. The fourth and sixth slots are both cast to EventBus but resolved
            // by separate calls, so two different bus objects can arrive.
            return new UiFactory(
               (LoggerFactory)this.firstProvider.get(),
               (Skin2)this.secondProvider.get(),
               (AssetManager)this.thirdProvider.get(),
               (EventBus)this.fourthProvider.get(),
               (DeviceDetector)this.fifthProvider.get(),
               (EventBus)this.sixthProvider.get(),
               (SizeTable)this.seventhProvider.get(),
               (Binding)this.eighthProvider.get(),
               (ProvidedDependencies)this.ninthProvider.get(),
               (KeyboardDetector)this.tenthProvider.get(),
               (TaskRunner)this.eleventhProvider.get(),
               (LoaderB)this.twelfthProvider.get()
            );
         case 2: {
            // Resolving into locals fixes the order of all twelve provider calls, first to
            // twelfth, ahead of the constructor call below, which takes eleven arguments.
            LoggerFactory loggerFactory = (LoggerFactory)this.firstProvider.get();
            PayloadProvider payloadProvider = (PayloadProvider)this.secondProvider.get();
            TimeControl timeControl = (TimeControl)this.thirdProvider.get();
            GameStateHolder gameStateHolder = (GameStateHolder)this.fourthProvider.get();
            GameSession gameSession = (GameSession)this.fifthProvider.get();
            EventBus eventBus = (EventBus)this.sixthProvider.get();
            ClockUpdater clockUpdater = (ClockUpdater)this.seventhProvider.get();
            TurnAdvancer turnAdvancer = (TurnAdvancer)this.eighthProvider.get();
            // resolved in order with the others, but not passed on
            GameManager gameManager = (GameManager)this.ninthProvider.get();
            ControllerHolder controllerHolder = (ControllerHolder)this.tenthProvider.get();
            GameFlow gameFlow = (GameFlow)this.eleventhProvider.get();
            SessionHolder sessionHolder = (SessionHolder)this.twelfthProvider.get();
            // GameCoordinator's argument order follows slot order with the ninth slot left out, so
            // the tenth, eleventh and twelfth slots fill its last three places.
            return new GameCoordinator(
               loggerFactory,
               payloadProvider,
               timeControl,
               gameStateHolder,
               gameSession,
               eventBus,
               clockUpdater,
               turnAdvancer,
               controllerHolder,
               gameFlow,
               sessionHolder
            );
         }
         case 3:
            // The second, third and ninth slots are each cast to LoaderB and resolved by separate
            // calls, so which loaders arrive depends on the providers placed in those slots.
            return new SittuyinBoardPresenter(
               (LoggerFactory)this.firstProvider.get(),
               (LoaderB)this.secondProvider.get(),
               (LoaderB)this.thirdProvider.get(),
               (EventBus)this.fourthProvider.get(),
               (AssetManager)this.fifthProvider.get(),
               (CellFlipper)this.sixthProvider.get(),
               (Game)this.seventhProvider.get(),
               (TurnAdvancer)this.eighthProvider.get(),
               (LoaderB)this.ninthProvider.get(),
               (PieceImageNamer)this.tenthProvider.get(),
               (BoardLayout)this.eleventhProvider.get(),
               (UiFactory)this.twelfthProvider.get()
            );
         // Reached by any id outside 0 to 3.
         default: {
            // every dependency is resolved in order; only the logger and the purchase manager are passed on
            LoggerFactory loggerFactory = (LoggerFactory)this.firstProvider.get();
            LoaderB loader = (LoaderB)this.secondProvider.get();
            EventBus firstEventBus = (EventBus)this.thirdProvider.get();
            EventBus secondEventBus = (EventBus)this.fourthProvider.get();
            Executor executor = (Executor)this.fifthProvider.get();
            BillingHelper billingHelper = (BillingHelper)this.sixthProvider.get();
            PurchaseManager purchaseManager = (PurchaseManager)this.seventhProvider.get();
            EntitlementId entitlementId = (EntitlementId)this.eighthProvider.get();
            DynamicLinkShare dynamicLinkShare = (DynamicLinkShare)this.ninthProvider.get();
            Component component = (Component)this.tenthProvider.get();
            GameStateHolder gameStateHolder = (GameStateHolder)this.eleventhProvider.get();
            StoreActions storeActions = (StoreActions)this.twelfthProvider.get();
            // PurchaseHolder takes the first slot as its logger and the seventh as its
            // PurchaseManager. A ClassCastException from any of the twelve casts above still stops
            // construction before this line.
            return new PurchaseHolder(loggerFactory, purchaseManager);
         }
      }
   }
}
