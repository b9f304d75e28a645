/*
 * Carries up to three untyped arguments and a tag, and run casts them per tag to perform one
 * deferred step. The steps are a purchase-manager install, a localized share dialog, a coin-priced
 * asset unlock, splash-page dismissal, button taps that report to an event bus, fragment and view
 * transition steps, starting a game in its saved mode, chained task completion, or submitting a
 * computer player's move. Each case expects specific types in first, second and third. A mismatch
 * throws ClassCastException only when run executes, not at construction.
 */
package app.factory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.w0_2;

import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.GameSettingsType;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import actions.PageAction;
import app.game4.ControllerHolder;
import app.game4.GameController;
import deferred.DeferredValue;
import events.ActionCodeEvent;
import events.EventBus;
import events.TypeCodeEvent;
import handlers.EventHandler;
import app.build.LicenseType;
import app.game.Labeled;
import app.game.MainController;
import app.game.RecordListPage;
import app.game.ScreenManager;
import app.game.SplashPage;
import app.play.SavedGamesHelper;
import app.play.SnapshotContents;
import app.player.ComputerPlayer;
import app.purchase.PurchaseConfigurator;
import screens.ScreenRef;
import app.game.screen.GameScreen;
import app.game3.GameStateHolder;
import tracking.AnalyticsTracker;
import app.ui.UiFactory;
import game.ui.FadingImageButton;
import game.ui.FadingTextButton;
import game.ui.TileInfoPanel;

// Shared runnable for several deferred actions; tag selects the behaviour.
public final class TaskRunnable implements Runnable {
   /**
    * The tag selects the case in run; any tag above 14 takes the computer-move branch.
    */
   public final int tag;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * The tag comes last in the argument order; what first, second and third must hold depends on
    * it.
    */
   public TaskRunnable(Object first, Object second, Object third, int tag) {
      this.tag = tag;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      switch (this.tag) {
         case 0: {
            DispatchHolder holder = (DispatchHolder) this.first;
            PurchaseConfigurator configurator = (PurchaseConfigurator) this.third;
            ((PurchaseManager) holder.secondary).install((PurchaseObserver) this.second, configurator.config, true);
            return;
         }
         case 1: {
            ActivityHolder holder = (ActivityHolder) this.first;
            Activity activity = holder.activity;
            // The app name is resolved before the finishing check, then substituted for every
            // %appName placeholder; "Get %appName" with the name Foo becomes "Get Foo".
            String appName = AnalyticsTracker.getAppName(activity);
            String message = ((String) this.second).replace("%appName", appName);
            // This check stops when the activity is finishing or destroyed, since a dialog cannot
            // be shown on it.
            if (activity.isFinishing() || activity.isDestroyed()) {
               return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_menu_share);
            String title;
            // The title follows the holder's locale language, and any language not listed, English
            // included, gets the English title; "in" is the code Java's Locale reports for
            // Indonesian.
            switch (holder.locale.getLanguage()) {
               case "cs":
                  title = "Sdílet s přáteli";
                  break;
               case "de":
                  title = "Teilen";
                  break;
               case "es":
                  title = "Compartir";
                  break;
               case "fr":
                  title = "Publier";
                  break;
               case "hu":
                  title = "Ossza meg";
                  break;
               case "in":
                  title = "Berbagi";
                  break;
               case "it":
                  title = "Condividi";
                  break;
               case "ja":
                  title = "シェアする";
                  break;
               case "ko":
                  title = "공유하기";
                  break;
               case "nl":
                  title = "Delen";
                  break;
               case "pt":
                  title = "Compartilhar";
                  break;
               case "ru":
                  title = "Поделиться";
                  break;
               case "sk":
                  title = "Zdieľam";
                  break;
               case "th":
                  title = "แชร์";
                  break;
               case "tr":
                  title = "Paylaş";
                  break;
               case "vi":
                  title = "Chia sẻ";
                  break;
               case "zh":
                  title = "分享";
                  break;
               default:
                  title = "Share with Friends";
                  break;
            }

            // Only the positive button acts, passing the holder, app name, message and the third
            // Runnable to ShareClickListener; the negative button just closes the dialog.
            builder.setTitle(title)
               .setMessage(message)
               .setPositiveButton(android.R.string.yes, new ShareClickListener(holder, appName, message, (Runnable) this.third))
               .setNegativeButton(android.R.string.no, null)
               .show();
            return;
         }
         case 2: {
            RecordListPage page = (RecordListPage) this.first;
            MainController controller = page.mainController;
            int coins = controller.coinBalance;
            Labeled item = (Labeled) this.third;
            int price = item.getPrice();
            // An unlocked item is never blocked by the balance: with 50 coins and a price of 100,
            // a locked item shows the shortage message, while an unlocked one goes on.
            boolean unlocked = controller.isUnlocked(item.getId());
            if (coins < price && !unlocked) {
               controller.showMessage("Sorry, you do not have enough game coins\nfor this purchase!\n");
               return;
            }

            PageAction action = new PageAction(page, item, price, (DeferredValue) this.second, 1);
            // Confirmation is asked only for a locked, non-free item when the license is not PAID;
            // a PAID license, a zero price or an unlocked item runs the action at once. With 150
            // coins, a price of 100 and a locked item on another license, the question names 100
            // game coins.
            if (!unlocked && price != 0) {
               LicenseType paid = LicenseType.PAID;
               if (page.licenseType != paid) {
                  String question = "Would you like to purchase this asset\nfor " + price + " game coins?";
                  ((GameScreen) page.screen).showConfirmation(action, question);
                  return;
               }
            }

            action.run();
            return;
         }
         case 3: {
            SplashPage page = (SplashPage) this.first;
            ScreenManager manager = (ScreenManager) this.second;
            // The splash is closed only while it is still the current page, so a page opened on
            // top is left open; the follow-up runnable runs either way.
            if (manager.getCurrentPage() == page) {
               manager.closeCurrentPage();
            }

            ((Runnable) this.third).run();
            return;
         }
         case 4: {
            UiFactory factory = (UiFactory) this.first;
            boolean enabled = ((FadingTextButton) this.second).enabled;
            EventBus eventBus = factory.eventBus;
            // An enabled button runs its action before code 17 is dispatched; a disabled button
            // dispatches only code 16.
            if (enabled) {
               ((Runnable) this.third).run();
               eventBus.dispatch(new ActionCodeEvent(17));
               return;
            }

            eventBus.dispatch(new ActionCodeEvent(16));
            return;
         }
         case 5: {
            UiFactory factory = (UiFactory) this.first;
            boolean active = ((FadingImageButton) this.second).active;
            EventBus eventBus = factory.eventBus;
            // This case follows the same rule as tag 4, read from the image button's active flag.
            if (active) {
               ((Runnable) this.third).run();
               eventBus.dispatch(new ActionCodeEvent(17));
               return;
            }

            eventBus.dispatch(new ActionCodeEvent(16));
            return;
         }
         case 6: {
            UiFactory factory = (UiFactory) this.first;
            // The panel is shown only while the referenced screen has not been collected.
            if (((WeakReference) ((ScreenRef) this.second).reference).get() != null) {
               factory.showPanel((TileInfoPanel) this.third);
            }

            return;
         }
         case 7: {
            ActivityContext context = ((SavedGamesHelper) ((DispatchHolder) this.first).secondary).handler;
            // runOnUiThread runs the message at once when already on the UI thread and otherwise
            // queues it, while the handler gets the snapshot on the calling thread.
            context.activity.runOnUiThread(new ViewRunnable(0, context, "Saved Game successfully loaded."));
            ((EventHandler) this.second).handle((SnapshotContents) this.third);
            return;
         }
         case 8: {
            Z3.g_2 service = (Z3.g_2) this.first;
            Intent intent = (Intent) this.second;
            L2.j_2 completion = (L2.j_2) this.third;

            // The finally block signals completion with null even when service.b throws; the
            // exception still propagates.
            try {
               service.b(intent);
            } finally {
               completion.b(null);
            }

            return;
         }
         case 9: {
            ViewGroup container = (ViewGroup) this.first;
            androidx.fragment.app.e_2 effect = (androidx.fragment.app.e_2) this.third;
            // The view's transition is ended before effect.c.a.c is given the effect.
            container.endViewTransition((View) this.second);
            effect.c.a.c(effect);
            return;
         }
         case 10: {
            androidx.fragment.app.l_2 transition = (androidx.fragment.app.l_2) this.third;
            Fragment inFragment = ((w0_2) this.first).c;
            Fragment outFragment = ((w0_2) this.second).c;
            q0_2 impl = l0_2.a;
            // When transition.o is set, the outgoing fragment's enter-transition callback is read;
            // otherwise the incoming one's is read.
            if (transition.o) {
               outFragment.getEnterTransitionCallback();
               return;
            }

            inFragment.getEnterTransitionCallback();
            return;
         }
         case 11: {
            Rect epicenter = (Rect) this.third;
            q0_2.b((View) this.second, epicenter);
            return;
         }
         case 12: {
            GameSettingsType type = ((GameStateHolder) this.first).getSettings().getType();
            EventBus eventBus = (EventBus) this.second;
            // Both events are dispatched before any mode check, so they go out even for a settings
            // type that starts no game.
            eventBus.dispatch(new ActionCodeEvent(17));
            eventBus.dispatch(new TypeCodeEvent(26));
            DeferredValue screenValue = (DeferredValue) this.third;
            // A one-player game starts with a null argument, while two-player and network games
            // pass the screen's own mode object to startGame.
            if (type == GameSettingsType.ONE_PLAYER) {
               ((GameScreen) screenValue.get()).startOnePlayerGame(null);
               return;
            }

            if (type == GameSettingsType.TWO_PLAYER) {
               GameScreen screen = (GameScreen) screenValue.get();
               screen.startGame(screen.twoPlayerMode);
               return;
            }

            if (type == GameSettingsType.NETWORK) {
               GameScreen screen = (GameScreen) screenValue.get();
               screen.startGame(screen.networkMode);
               return;
            }

            return;
         }
         case 13:
            ((c4.f_2) this.first).a((String) this.second, (d4.e_2) this.third);
            return;
         case 14: {
            Callable callable = (Callable) this.first;
            Executor executor = (Executor) this.second;
            L2.j_2 completion = (L2.j_2) this.third;

            // The callable's task gets a listener built around completion; if call itself throws,
            // completion.a receives the exception instead.
            try {
               ((L2.i_2) callable.call()).e(executor, new N3.l_2(4, completion));
            } catch (Exception e) {
               completion.a(e);
            }

            return;
         }
         default: {
            ComputerPlayer player = (ComputerPlayer) this.first;
            // The controller is fetched from the provider on each run rather than held by the
            // player.
            GameController controller = ((ControllerHolder) player.controllerProvider.get()).controller;
            String gameId = (String) this.second;
            String playerId = (String) player.playerId;
            PieceMove move = (PieceMove) this.third;
            // A rejected move is only logged as a warning, with the move as the format argument;
            // the player is not asked for another move.
            if (!controller.tryMove(gameId, playerId, move)) {
               Object[] args = new Object[]{move};
               player.logger.warn("AI made an invalid move %s", args);
            }
         }
      }
   }
}
