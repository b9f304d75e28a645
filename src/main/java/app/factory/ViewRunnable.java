/*
 * Carries out one of many small UI, ad, analytics, experiment and background tasks, chosen by
 * caseId when the object is built and executed when run is called, often after being posted to
 * another thread or executor. The two Object slots hold whatever that case needs and are cast back
 * in run, so each constructor call must pair caseId with matching types. Some cases chain work:
 * case 6 posts a new case 0 instance to the UI thread, case 1 wires DialogButtonListener instances
 * to dialog buttons, and case 18 delegates to addProvider.
 */
package app.factory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.TaskApiCall;

import abtest.ExperimentException;
import abtest.ExperimentInfo;
import abtest.ExperimentRegistry;
import adformats.FullScreenAd;
import ads.AdFullScreenCallback;
import ads.AdManager;
import adsapi.BannerAdView;
import banners.BaseBannerView;
import bindings.LabelBinding;
import com.google.common.base.Preconditions;
import components.DeferredValue;
import components.LazyValueSet;
import concurrency.PriorityThreadFactory;
import concurrency.TaskResult;
import app.core.BaseUtils;
import deferred.DeferredHandler;
import deferred.ValueProvider;
import delivery.DeliveryPriority;
import app.ui.ServiceConfig;
import events.ActionCodeEvent;
import events.AnalyticsEvent;
import events.EventBus;
import events.TypeCodeEvent;
import flush.EventFlusher;
import fonts.FontCallback;
import games.data.GamesApi;
import headless.ExperimentActivator;
import helpers.MathUtil;
import holder.ValueHolder;
import intents.IntentHandler;
import loading.ImageLoader;
import loading.LoadRequest;
import logging.Logger2;
import pages.GameListPage;
import app.game.RecordListPage;
import payload.ExperimentData;
import platform.Platform;
import app.play.GamesManager;
import games.client.LoggingCall;
import games.client.GamesClient;
import app.search.SearchStack;
import app.promo.GameInfo;
import promotion.PromoTracker;
import refresh.GameRefresher;
import app.game.screen.GameScreen;
import settings.ColorPreference;
import account.BitUtil;
import tasks.ResultSink;
import transport.TransportHandle;
import transport.TransportRuntimeHolder;
import transport.TransportTarget;
import app.ui.DialogButton;
import game.ui.FadingTextButton;
import tasks.ExecutableTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

// Runs one of several small tasks, selected by caseId.
public final class ViewRunnable implements Runnable {
   /**
    * Values above 23, and any not listed in run, all fall to the banner-ad default branch.
    */
   public final int caseId;
   /**
    * The types these two slots must hold depend on caseId; a mismatch surfaces only as a
    * ClassCastException when run executes.
    */
   public final Object fallbackConfig;
   public final Object virtualTable;

   /** The desktop menu bar's screen action (SharedBinding kind 5). */
   public ViewRunnable(Object target, int caseId) {
      // Leaves the second slot null, so it suits only cases that never read virtualTable.
      this(caseId, target, null);
   }

   public ViewRunnable(int caseId, Object first, Object second) {
      this.caseId = caseId;
      this.fallbackConfig = first;
      this.virtualTable = second;
   }

   /**
    * Fixes caseId 7, with the tracker in the first slot and the game info in the second.
    */
   public ViewRunnable(PromoTracker tracker, GameInfo ob, Platform src) {
      this.caseId = 7;
      this.fallbackConfig = tracker;
      this.virtualTable = ob;
   }

   /**
    * Backs case 18. While values is null the provider is queued for later resolution; once values
    * exists the provider is resolved at once with get and only its value is kept. Locking valueSet
    * keeps the null test and the add together against other code that locks the same set.
    */
   private void addProvider() {
      LazyValueSet valueSet = (LazyValueSet)this.fallbackConfig;
      ValueProvider task = (ValueProvider)this.virtualTable;
      synchronized(valueSet) {
         if (valueSet.values == null) {
            valueSet.providers.add(task);
         } else {
            valueSet.values.add(task.get());
         }

      }
   }

   @Override
   public final void run() {
    ArrayList list;

      switch (this.caseId) {
         case 0:
             // Duration 0 is Toast.LENGTH_SHORT; the first slot must be an ActivityContext and the
             // second the message String.
             Toast.makeText(((ActivityContext)this.fallbackConfig).activity, (String) this.virtualTable, 0).show();
             break;
         case 1:
             ActivityContext context = (ActivityContext)this.fallbackConfig;
             Activity act = context.activity;
             // Skips the dialog when no activity is attached or it is finishing.
             if (act != null && !act.isFinishing()) {
                 AlertDialog.Builder dialogWebView = (new AlertDialog.Builder(act)).setTitle((String)((ServiceConfig)this.virtualTable).title).setMessage((String)((ServiceConfig)this.virtualTable).message).setIcon(android.R.drawable.ic_dialog_info);
                 list = (ArrayList)((ServiceConfig)this.virtualTable).buttons;
                 // Entry 1 becomes the positive button with selector 0 and entry 0 the negative
                 // button with selector 1; a list with fewer than two buttons throws
                 // IndexOutOfBoundsException.
                 AlertDialog.Builder version = dialogWebView.setPositiveButton(((DialogButton)list.get(1)).label, new DialogButtonListener(context, this.virtualTable, 0)).setNegativeButton(((DialogButton)list.get(0)).label, new DialogButtonListener(context, this.virtualTable, 1));
                 // A neutral button is added only when a third entry exists; entries past the
                 // third are ignored.
                 if (list.size() >= 3) {
                     version.setNeutralButton(((DialogButton)list.get(2)).label, new DialogButtonListener(context, this.virtualTable, 2));
                 }

                 version.show();
             }
             break;
         case 2:
             ((FontCallback)this.fallbackConfig).onFontLoaded((Typeface)this.virtualTable);
             break;
         // Reports the job as finished with wantsReschedule false, so the system does not retry
         // it.
         case 3:
             int instanOfProj = JobInfoSchedulerService.a;
             ((JobInfoSchedulerService)this.fallbackConfig).jobFinished((JobParameters)this.virtualTable, false);
             break;
         case 4:
             RecordListPage this_1 = (RecordListPage)this.fallbackConfig;
             this_1.getClass();
             Actor atu_finishth = (FadingTextButton)((ValueHolder)this.virtualTable).value;
             // Scrolls only when both the button and the pane exist; with zero width and height
             // the target is the button's position, and the two true flags center it horizontally
             // and vertically.
             if (atu_finishth != null) {
                 ScrollPane pane = this_1.scrollPane;
                 if (pane != null) {
                     pane.scrollTo(atu_finishth.getX(), atu_finishth.getY(), 0.0F, 0.0F, true, true);
                 }
             }
             break;
         case 5:
             GameListPage this_2 = (GameListPage)this.fallbackConfig;
             this_2.getClass();
             String title = ((GameInfo)this.virtualTable).title;
             String pkg = ((GameInfo)this.virtualTable).packageName;
             // Opens the game's package name through the page's store launcher.
             this_2.storeLauncher.open(pkg);
             break;
         case 6:
             GameScreen screen = (GameScreen)this.fallbackConfig;
             ActivityContext controller = screen.game.activityContext;
             com.badlogic.gdx.controllers.Controller controller2 = (com.badlogic.gdx.controllers.Controller)this.virtualTable;
             // A Toast has to be shown from the UI thread, so the message is wrapped in a case 0
             // ViewRunnable and posted with runOnUiThread rather than shown here.
             String msg = "Controller " + controller2.getName() + " connected";
             controller.getClass();
             ViewRunnable activity = new ViewRunnable(0, controller, msg);
             controller.activity.runOnUiThread(activity);
             break;
         case 7:
             TypeCodeEvent typeEvent = new TypeCodeEvent(13);
             PromoTracker this_3 = (PromoTracker)this.fallbackConfig;
             // Only this dispatch has an effect in this case; the tracker afterwards is only
             // checked for null.
             this_3.eventBus.dispatch(typeEvent);
             String promoPackage = ((GameInfo)this.virtualTable).packageName;
             this_3.tracker.getClass();
             break;
         case 8:
             ExperimentData experiment = (ExperimentData)this.virtualTable;
             ExperimentActivator this_4 = (ExperimentActivator)this.fallbackConfig;
             this_4.getClass();

             try {
                 com.google.gson.internal.sql.d_2.l("Updating active experiment: " + experiment.toString());
                 ExperimentRegistry experimentPayload = this_4.registry;
                 // Copies the payload's fields into a new record, turning the start time in
                 // milliseconds into a Date.
                 ExperimentInfo event = new ExperimentInfo(experiment.getExperimentId(), experiment.getVariantId(), experiment.getTriggerEvent(), new Date(experiment.getStartTimeMillis()), experiment.getTriggerTimeoutMillis(), experiment.getTimeToLiveMillis());
                 // checkAvailable and validate may throw ExperimentException, which skips the add
                 // below and is only logged.
                 experimentPayload.checkAvailable();
                 ExperimentInfo.validate(event.toMap());
                 list = new ArrayList();
                 HashMap payload = event.toMap();
                 // triggerEvent is stripped from the map before it becomes a property, so the
                 // stored experiment lacks it even though validate saw it.
                 payload.remove("triggerEvent");
                 list.add(ExperimentInfo.toProperty(payload));
                 experimentPayload.addExperiments(list);
             } catch (ExperimentException experimentError) {
                 android.util.Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + experimentError.getMessage());
             }
             break;
         case 9:
             LabelBinding this_5 = (LabelBinding)this.fallbackConfig;
             Label label = (Label)((WeakReference)this_5.labelRef).get();
             if (label != null) {
                 // The label is held weakly; once it has been collected the color change is
                 // dropped. The preference's Integer is used as an ARGB color.
                 label.getStyle().fontColor = BaseUtils.colorFromArgb((Integer)((ColorPreference)this.virtualTable).get());
             }
             break;
         case 10:
             SearchStack progressHolder = (SearchStack)this.fallbackConfig;
             // The dialog is created on first use and reused afterwards, so the activity in
             // virtualTable matters only on that first run.
             if ((ProgressDialog)progressHolder.dialog == null) {
                 progressHolder.dialog = new ProgressDialog((Activity)this.virtualTable);
             }

             ((ProgressDialog)progressHolder.dialog).show();
             break;
         case 11:
             ((EventBus)this.fallbackConfig).dispatch((AnalyticsEvent)this.virtualTable);
             break;
         case 12:
             // The event is dispatched before the wrapped runnable, so listeners receive it even
             // if the runnable then throws.
             ActionCodeEvent actionEvent = new ActionCodeEvent(17);
             ((EventBus)this.fallbackConfig).dispatch(actionEvent);
             ((Runnable)this.virtualTable).run();
             break;
         case 13:
             Activity signInActivity = ((GamesManager)this.fallbackConfig).activity;
             // Uses the last signed-in account; if there is none, checkNotNull throws
             // NullPointerException with the given message and no write is sent.
             GoogleSignInAccount googleSignInAccount = BitUtil.lastSignedInAccount(signInActivity);
             Scope scope = GamesApi.defaultScope;
             Preconditions.checkNotNull(googleSignInAccount, "GoogleSignInAccount must not be null");
             // Sends a LoggingCall carrying the string from virtualTable as a write through a new
             // GamesClient built for that account.
             new GamesClient(signInActivity, GamesApi.optionsFor(googleSignInAccount))
                     .doWrite(TaskApiCall.builder().run(new LoggingCall((String)this.virtualTable, false)).setMethodKey(6605).build());
             break;
         case 14:
             IntentHandler handler = (IntentHandler)this.fallbackConfig;
             Intent intent = (Intent)this.virtualTable;
             handler.getClass();
             // handle is static; the instance above is only checked for null.
             IntentHandler.handle(intent);
             break;
         case 15:
             ResultSink resultSink = (ResultSink)this.virtualTable;
             LoadRequest request = (LoadRequest)this.fallbackConfig;
             request.getClass();

             try {
                 // An Exception from load goes to setError instead of propagating to the thread
                 // that runs this task.
                 resultSink.setResult(request.load());
             } catch (Exception loadError) {
                 resultSink.setError(loadError);
             }
             break;
         case 16:
             int activityFlag = androidx.activity.n_2.G;
             androidx.activity.n_2 cfg4 = (androidx.activity.n_2)this.fallbackConfig;
             androidx.activity.A_2 pending = (androidx.activity.A_2)this.virtualTable;
             cfg4.getClass();
             androidx.activity.h_2 callback = new androidx.activity.h_2(pending, cfg4);
             cfg4.a.a(callback);
             break;
         case 17:
             DeferredValue reg = (DeferredValue)this.fallbackConfig;
             ValueProvider val = (ValueProvider)this.virtualTable;
             // provide may run once only: a delegate other than EMPTY means a value was already
             // supplied, and a second call throws.
             if (reg.delegate != DeferredValue.EMPTY) {
                 throw new IllegalStateException("provide() can be called only once.");
             }

             DeferredHandler observer;
             // The handler is read and cleared under the lock so only this call gets it, and it is
             // invoked only after the lock is released.
             synchronized(reg) {
                 observer = reg.handler;
                 reg.handler = null;
                 reg.delegate = val;
             }

             observer.handle(val);
             break;
         case 18:
             this.addProvider();
             break;
         case 19:
             PriorityThreadFactory taskCreationEx = (PriorityThreadFactory)this.fallbackConfig;
             // Applies the factory's priority and, when present, its StrictMode policy to the
             // current thread so the wrapped task below runs under them.
             android.os.Process.setThreadPriority(taskCreationEx.priority);
             StrictMode.ThreadPolicy threadPolicy = taskCreationEx.threadPolicy;
             if (threadPolicy != null) {
                 StrictMode.setThreadPolicy(threadPolicy);
             }

             ((Runnable)this.virtualTable).run();
             break;
         case 20:
             Callable callable = (Callable)this.fallbackConfig;
             ImageLoader loader = (ImageLoader)this.virtualTable;
             try {
                 // The callable's result completes the loader's task; any Exception fails that
                 // task instead of being thrown.
                 Object result = callable.call();
                 ((TaskResult)loader.task).complete(result);
             } catch (Exception callError) {
                 ((TaskResult)loader.task).fail(callError);
             }
             break;
         case 21:
             GameRefresher game = (GameRefresher)this.fallbackConfig;
             String movingId = ((String)this.virtualTable);
             // Reads the name of the player whose turn the store currently holds, compared below
             // with the id this task was created with.
             String initialHand = game.session.store.current().currentPlayerName;
             // Refresh happens only when the id still names the current turn, so ids from an
             // earlier turn are ignored.
             if (movingId.equals(initialHand)) {
                 game.refresh();
             }

             break;
         case 22:
             EventFlusher sender = (EventFlusher)this.fallbackConfig;
             sender.getClass();

             try {
                 TransportHandle t = sender.transport;
                 DeliveryPriority q = DeliveryPriority.HIGHEST;
                 // The field is declared TransportHandle, so this test fails only when it is null,
                 // which leads to the warning branch.
                 if (t instanceof TransportHandle) {
                     TransportTarget target = t.target.withPriority(q);
                     // Requests an upload for the same target raised to HIGHEST delivery priority.
                     TransportRuntimeHolder.getInstance().uploader.upload(target, 1);
                 } else {
                     String tag = MathUtil.tag("ForcedSender");
                     // Level 5 is Log.WARN, so the warning is written only when that level is
                     // enabled for the tag.
                     if (Log.isLoggable(tag, 5)) {
                         Log.w(tag, "Expected instance of `TransportImpl`, got `" + t + "`.");
                     }
                 }
             } catch (Exception ignored) {
                 // Exceptions from the upload are dropped so execution still reaches the latch
                 // countdown and releases whoever is waiting on it.
                 ;
             }

             ((CountDownLatch)this.virtualTable).countDown();
             break;
         case 23:
             AdManager adManager = (AdManager)this.fallbackConfig;
             FullScreenAd ad = null;
            Logger2 logger = adManager.logger;

             try {
                 // If reading the ad throws, the failure is logged and the case ends without
                 // running onEarned.
                 ad = adManager.interstitialAd;
             } catch (RuntimeException readError) {
                 logger.log("Unable to show reward ad on main %s", readError.getMessage());
                 break;
             }

             Runnable onEarned = (Runnable)this.virtualTable;

             try {
                 if (ad != null) {
                    logger.log("Reward ad is loaded - showing");
                     // onEarned is stored as the manager's pendingAction instead of being run here
                     // when an ad is shown.
                     adManager.pendingAction = onEarned;
                     adManager.interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(adManager));
                     adManager.interstitialAd.show(adManager.activity);
                 } else {
                    // With no ad loaded the reward is granted at once by running onEarned
                    // directly.
                    logger.log("Reward ad is not loaded - consider earned.");
                     onEarned.run();
                 }
             } catch (RuntimeException showError) {
                 // A RuntimeException while setting the callback or showing is logged rather than
                 // thrown.
                 logger.log("Unable to show reward ad on main %s", showError.getMessage());
             }

             // Returning here ends run exactly as break would, since no code follows the switch.
             return;
         default:
             // Reached by every caseId not listed above; the banner's size is taken from the
             // manager before ads are started.
             BaseBannerView bannerAdView = (BannerAdView)this.virtualTable;
             ExecutableTask task = (ExecutableTask)this.fallbackConfig;
             AdManager instance = (AdManager)task.target;

             try {
                 bannerAdView.setAdSize(instance.getAdSize());
                 instance.startAds();
             } catch (RuntimeException startError) {
                 // A RuntimeException from sizing or starting ads is logged, so the banner may
                 // stay without ads.
                 instance.logger.log("Unable to start ads %s", startError.getMessage());
             }

      }

   }
}
