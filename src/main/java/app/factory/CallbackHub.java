/*
 * A single class implements many one-method callback interfaces, so one object can serve as any of
 * them. Each instance stores a target and an int type. Methods that serve several uses switch on
 * the type and cast the target and the argument to the classes that branch expects. A type paired
 * with a target of the wrong class fails with ClassCastException when the callback runs, not when
 * it is built. Methods without a switch ignore the type. The branches cover in-app message display
 * and campaign fetches, event-store SQLite upkeep, board and UI wiring, config fetch completion
 * and parsing of token responses.
 */
package app.factory;

import app.assets.AssetLoader;

import app.ui2.BoardActor;
import app.ui2.GameView;

import boardevents.BoardListener;

import callbacks.TripleCallback;

import campaigns.CampaignEntry;

import layout.CellPosition;

import com.google.common.base.Preconditions;

import completion.CompletionCallback;

import config.RemoteConfig;

import container.DependencyContainer;

import control.SessionController;

import deferred.DeferredHandler;
import deferred.DeferredValue;

import delivery.DeliveryContext;
import delivery.EventTransport;

import events.ValueChangedEvent;

import eventstore.EventDatabase;
import eventstore.RowFunction;

import focus.FocusChangeEvent;

import functions.ItemPredicate;
import functions.PairConsumer;

import app.game3.GameFlow;
import app.game3.ActiveGame;
import app.game3.GameStateHolder;
import app.game3.PlayerProvider;
import app.game3.ClockUpdater;

import highlight.MoveHighlighter;

import inapp.InAppMessagingCore;
import inapp.TriggerCondition;

import listeners.EventConsumer;
import listeners.NotifierFactory;
import listeners.StatusListener;
import values.ValueSupplier;

import app.search.SearchStack;

import logging.LoggerFactory;

import logs.DropReason;
import logs.DroppedEventsSummary;

import messaging.CampaignTimer;
import messaging.DisplayTracker;
import messaging.FlagStore;
import messaging.ImpressionStore;
import messaging.MessageCallbacks;
import messaging.MessageCallbacksFactory;
import messaging.MetricsReporter;
import messaging.ProgrammaticTrigger;
import messaging.RateLimitClient;
import messaging.TestDeviceTracker;
import messaging.TriggerEventsUpdater;
import messaging.ValueHolder;

import metrics.MetricsBuilder;

import model.MessageHelper;
import model.MessageModel;
import model.TriggeredMessage;

import notify.EventNotifier;
import notify.Notifier;
import notify.NotifierRequest;

import pairs.TriggerHolder;

import payloads.EventPayload;
import payloads.Priority;

import play.GameNotifier;
import app.play.GamesContext;
import app.play.SavedGamesHelper;

import registrars.RegistrarFactory;

import remote.ConfigClient;

import responses.CampaignsResponse;

import scheduling.MetricsUploadJob;
import scheduling.WorkRescheduler;

import screens.StatusScreen;
import screens.ThemeOption;
import screens.ThemeSetting;

import senders.PayloadSender;

import app.ops.SafeRunner;

import app.game.screen.FocusStage;

import status.StatusHolder;

import sync.GuardedWork;

import tasks.CompletableTask;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskFailedException;

import taskutil.TaskUtils;

import time.Clock;

import token.TokenSource;

import wakeful.WakefulIntents;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.sittuyin.PieceView;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

/** Callback that forwards to one of several handlers on its target, chosen by type. */
public final class CallbackHub implements GuardedWork, RowFunction, PairConsumer, RegistrarFactory, EventConsumer, StatusListener, CompleteListener, ItemPredicate, DeferredHandler, ValueSupplier, PayloadSender, NotifierFactory, FailureListener, TaskContinuation {
  /**
   * Picks the branch in each switching method. A value that no case lists falls to that method's
   * default branch, which then casts the target to the default branch's class.
   */
  public final int type;
  /**
   * Object the chosen branch acts on. It is cast without any check, so its runtime class must
   * match what the branch for this type expects.
   */
  public final Object target;

  @Override
  public void handleEvent(final Object event) {
    // The event's class depends on the type as well. For example, type 16 expects a
    // CampaignsResponse and any type without a case expects a GameView.
    switch (type) {
    case 7:
      {
        // A triggered message is shown only when a display is registered. With no display, the
        // message is dropped without any callback.
        TriggeredMessage triggered = (TriggeredMessage) event;
        InAppMessagingCore messaging = (InAppMessagingCore) target;
        FirebaseInAppMessagingDisplay display = messaging.display;
        if (display != null) {
          MessageModel message = triggered.message;
          MessageCallbacksFactory factory = messaging.callbacksFactory;
          DisplayTracker displayTracker = factory.displayTracker;
          MetricsReporter metricsReporter = factory.metricsReporter;
          String triggeringEvent = triggered.triggeringEvent;
          ImpressionStore impressionStore = factory.impressionStore;
          Clock clock = factory.clock;
          RateLimitClient rateLimitClient = factory.rateLimitClient;
          CampaignTimer campaignTimer = factory.campaignTimer;
          MessageHelper messageHelper = factory.messageHelper;
          // Each shown message gets its own callbacks object, built from the factory's shared
          // collaborators plus this message and the event that triggered it.
          display.displayMessage(message, new MessageCallbacks(impressionStore, clock, rateLimitClient, campaignTimer,
              messageHelper, displayTracker, metricsReporter, message, triggeringEvent));
        }
        return;
      }
      case 9:
      {
        FocusChangeEvent change = (FocusChangeEvent) event;
        ThemeSetting setting = (ThemeSetting) target;
        // getClass() here throws NullPointerException on a null target before the try block, so
        // that failure is not swallowed.
        setting.getClass();
        try {
          String key = setting.defaultKey();
          try {
            // Falls back to the default key when nothing is stored. A read error keeps the default
            // as well.
            key = setting.preferences.getString(setting.preferenceKey(), key);
          } catch (RuntimeException e) {
            // Keep the default key when the stored value cannot be read.
          }
          Iterator iterator = setting.options().iterator();
          ThemeOption option;
          // Selects the first option whose key equals the stored key. For example, stored "dark"
          // with options light, dark selects dark. If no key matches, nothing is selected and the
          // method returns.
          do {
            if (!iterator.hasNext()) {
              return;
            }
            option = (ThemeOption) iterator.next();
          } while (!option.key().equals(key));
          setting.select(option);
        } catch (RuntimeException e) {
          // Any other runtime failure while reading or selecting is swallowed, so the current
          // selection stays as it was.
          e.getMessage();
        }
        return;
      }
      case 10:
      {
        ValueChangedEvent changed = (ValueChangedEvent) event;
        StatusScreen screen = (StatusScreen) target;
        screen.getClass();
        // Formats the new value and writes the text straight into the label.
        String text = StatusScreen.format(changed.value);
        screen.valueLabel.setText(text);
        return;
      }
      case 11:
      {
        BoardActor board = (BoardActor) event;
        PieceView view = (PieceView) target;
        // The selection image is created lazily on first use.
        if (!view.initialized) {
          // The texture is loaded and the image built once per view. Later calls reuse the same
          // image, still hidden.
          Texture texture = (Texture) AssetLoader.load(view.assets, "PieceSelected.png", Texture.class, true);
          view.pieceImage = new Image(texture);
          view.pieceImage.setScale(1.0F);
          view.pieceImage.addAction(Actions.alpha(0.9F));
          view.pieceImage.setVisible(false);
          view.initialized = true;
        }
        // Detaches the image from any earlier board before it is added to this one.
        view.pieceImage.remove();
        board.addActor(view.pieceImage);
        view.boardModel = board;
        view.updatePosition();
        // Each call registers a new listener on the board, so attaching the same view twice leaves
        // two listeners.
        board.addObserver(new BoardListener(view, 0));
        return;
      }
      case 15:
      {
        FocusChangeEvent change = (FocusChangeEvent) event;
        ((SessionController) target).activeTimer.getClass();
        return;
      }
      case 16:
      {
        CampaignsResponse response = (CampaignsResponse) event;
        TriggerEventsUpdater updater = (TriggerEventsUpdater) target;
        updater.getClass();
        // The set holds each event name once. Two campaigns triggered by the same event contribute
        // a single entry, and empty names are skipped.
        HashSet<String> eventNames = new HashSet<>();
        Iterator iterator = response.campaigns().iterator();
        while (iterator.hasNext()) {
          for (TriggerCondition condition : (Iterable<TriggerCondition>) ((CampaignEntry) iterator.next()).triggers()) {
            if (!TextUtils.isEmpty(condition.event().getName())) {
              eventNames.add(condition.event().getName());
            }
          }
        }
        // Only the count is checked here. For example, 51 distinct names make the extra call and
        // 50 do not.
        if (eventNames.size() > 50) {
          com.google.gson.internal.sql.d_2.m("Too many contextual triggers defined - limiting to 50");
        }
        com.google.gson.internal.sql.d_2.l("Updating contextual triggers for the following analytics events: "
            + eventNames);
        // The listener always gets the whole collected set, including when it is empty.
        updater.listener.updateEvents(eventNames);
        return;
      }
      case 17:
      {
        CampaignsResponse response = (CampaignsResponse) event;
        TestDeviceTracker tracker = (TestDeviceTracker) target;
        // Once the device is marked as a test device, later responses change nothing.
        if (!tracker.isTestDevice) {
          boolean freshInstall = tracker.freshInstall;
          FlagStore flagStore = tracker.flagStore;
          // A fresh install stops counting as such after five fetches.
          if (freshInstall && ++tracker.fetchCount >= 5) {
            tracker.freshInstall = false;
            flagStore.putBoolean("fresh_install", false);
          }
          Iterator iterator = response.campaigns().iterator();
          // Scans until the first test campaign. Finding one marks the device and persists the
          // flag. A response with no test campaign returns without changes.
          do {
            if (!iterator.hasNext()) {
              return;
            }
          } while (!((CampaignEntry) iterator.next()).isTest());
          tracker.isTestDevice = true;
          flagStore.putBoolean("test_device", true);
          com.google.gson.internal.sql.d_2.m("Setting this device as a test device");
        }
        return;
      }
      case 22:
      {
        Stage stage = (Stage) event;
        // Only a FocusStage can take focus. Any other stage is ignored.
        if (stage instanceof FocusStage) {
          ((FocusStage) stage).focusActor((Actor) target);
        }
        return;
      }
      default:
      {
        GameView view = (GameView) event;
        PlayerProvider names = ((ClockUpdater) target).playerFactory;
        String firstName;
        try {
          // If the first name cannot be read, the game is not started at all.
          firstName = names.getFirstPlayerName();
        } catch (RuntimeException e) {
          e.getMessage();
          return;
        }
        GameStateHolder stateHolder = names.stateHolder;
        try {
          GameSide firstSide = GameSide.FIRST;
          ActiveGame firstState = stateHolder.getGame();
          // A difficulty is passed only for a side the settings mark as AI. A human side gets
          // null.
          AIDifficulty firstDifficulty = firstState.settings.isAI(firstSide) ? firstState.settings.getDifficulty() : null;
          Integer firstRating = names.getRemainingTimeSeconds(firstSide);
          String secondName = names.getSecondPlayerName();
          GameSide secondSide = GameSide.SECOND;
          ActiveGame secondState = stateHolder.getGame();
          // Any runtime failure while gathering either side's data is swallowed, and startGame is
          // then never called.
          view.startGame(firstName, firstDifficulty, firstRating, secondName,
              secondState.settings.isAI(secondSide) ? secondState.settings.getDifficulty() : null, names.getRemainingTimeSeconds(secondSide));
        } catch (RuntimeException e) {
          e.getMessage();
        }
        return;
      }
      
    }
  }

  @Override
  public void accept(final Object coordinateValue, final Object cellValue) {
    Coordinate coordinate = (Coordinate) coordinateValue;
    CellPosition cell = (CellPosition) cellValue;
    ((MoveHighlighter) target).getClass();
  }

  @Override
  public Object apply(final Object value) {
    // Rows must hold the count in column 0 and the transport name in column 1, matching the
    // grouped query in execute type 3. Each row is recorded as dropped for being too old. The
    // method always returns null.
    Cursor cursor = (Cursor) value;
    EventDatabase store = (EventDatabase) target;
    store.getClass();
    while (cursor.moveToNext()) {
      int count = cursor.getInt(0);
      String transportName = cursor.getString(1);
      store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
    }
    return null;
  }

  @Override
  public void onStatus(final StatusHolder status) {
    ((ProgrammaticTrigger) ((TriggerHolder) target).trigger).getClass();
  }

  @Override
  public boolean matches(final Object value) {
    CampaignEntry campaign = (CampaignEntry) value;
    String eventName = (String) target;
    // Campaigns marked as test match ON_FOREGROUND whatever their triggers are.
    boolean foreground = eventName.equals("ON_FOREGROUND");
    boolean matched = true;
    // Test campaigns always match the foreground event.
    if (!foreground || !campaign.isTest()) {
      // Any other campaign matches when one of its triggers equals the event name, either in
      // string form or by its event's name. For example, "purchase" matches a trigger whose event
      // is named "purchase". A campaign with no triggers does not match.
      for (TriggerCondition condition : (Iterable<TriggerCondition>) campaign.triggers()) {
        if (!condition.trigger().toString().equals(eventName) && !condition.event().getName().equals(eventName)) {
          continue;
        }
        com.google.gson.internal.sql.d_2.l("The event " + eventName + " is contained in the list of triggers");
        return matched;
      }
      matched = false;
    }
    return matched;
  }

  @Override
  public Object execute() {
    final Object local = target;
    switch (type) {
    case 2:
      {
        EventDatabase store = (EventDatabase) local;
        store.getClass();
        MetricsBuilder metrics = new MetricsBuilder();
        HashMap map = new HashMap<>();
        // All rows of dropped-event counts are read inside one transaction. TripleCallback type 3
        // folds them into the map and the metrics builder and produces the summary that is
        // returned.
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        DroppedEventsSummary summary;
        try {
          summary = (DroppedEventsSummary) EventDatabase.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
              new String[0]), new TripleCallback(store, map, metrics, 3));
          database.setTransactionSuccessful();
        } finally {
          // endTransaction runs in finally, so an exception before setTransactionSuccessful rolls
          // the transaction back.
          database.endTransaction();
        }
        return summary;
      }
      case 3:
      {
        EventDatabase store = (EventDatabase) local;
        // Events strictly older than the cutoff expire. For example, time 1,000,000 with a
        // clean-up age of 600,000 gives a cutoff of 400,000, and a row stamped 399,999 is removed.
        long cutoff = store.clock.getTime() - store.config.cleanUpAgeMs;
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        int deleted;
        try {
          String[] args = {String.valueOf(cutoff)};
          // Record the expired events per transport before deleting them.
          EventDatabase.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
              args), new CallbackHub(store, 6));
          // The count and the delete use the same cutoff inside one transaction, so the recorded
          // drops match the rows deleted. The result is the number of deleted rows.
          deleted = database.delete("events", "timestamp_ms < ?", args);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return deleted;
      }
      case 4:
      {
        EventDatabase store = (EventDatabase) ((MetricsUploadJob) local).eventStore;
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        try {
          // Clearing the dropped counts and stamping the upload time share one transaction, so
          // either both apply or neither does.
          database.compileStatement("DELETE FROM log_event_dropped").execute();
          database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
              .execute();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
      default:
      {
        WorkRescheduler rescheduler = (WorkRescheduler) local;
        // Delivery contexts come from QueryCallback type 2, run inside an event-store transaction.
        // Each one is then handed to the scheduler.
        for (DeliveryContext context : (Iterable<DeliveryContext>) ((EventDatabase) rescheduler.eventStore).runInTransaction(new QueryCallback(2))) {
          rescheduler.scheduler.schedule(context, 1, false);
        }
        return null;
      }
      
    }
  }

  @Override
  public void supply(final DeferredValue deferred) {
    ValueHolder holder = (ValueHolder) target;
    // Null-checks the holder before the deferred value is read, so a null holder fails without
    // calling get().
    holder.getClass();
    holder.value = deferred.get();
  }

  public Notifier buildNotifier(final NotifierRequest request) {
    switch (type) {
    case 0:
      // Type 0 returns the stored notifier as it is, on every call, and ignores the request.
      return (EventNotifier) target;
      default:
      {
        // Any other type builds a new GameNotifier on each call from the context's activity,
        // runner and logger factory.
        GamesContext context = (GamesContext) target;
        Activity activity = context.activity;
        SafeRunner servicesHelper = context.servicesHelper;
        LoggerFactory loggerFactory = context.loggerFactory;
        return new GameNotifier(loggerFactory, activity, servicesHelper);
      }
      
    }
  }

  public void sendPayload(final byte[] bytes) {
    // Each call wraps the bytes in a new payload with default priority and sends it with its own
    // completion callback.
    EventPayload payload = new EventPayload(bytes, Priority.DEFAULT, null);
    CompletionCallback callback = new CompletionCallback(23);
    ((EventTransport) target).send(payload, callback);
  }

  @Override
  public Object get() {
    switch (type) {
    case 21:
      // Type 21 returns the stored button style on every call.
      return (ImageButton.ImageButtonStyle) target;
      default:
      // Any other type calls next() on the flow each time, so repeated calls can return different
      // values.
      return ((GameFlow) target).next();
      
    }
  }

  @Override
  public Object register(final DependencyContainer container) {
    switch (type) {
    case 8:
      // Type 8 delegates to the in-app messaging registrar. Every other type uses the display
      // registrar. Both pass the container along.
      return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, container);
      default:
      return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, container);
      
    }
  }

  @Override
  public void onError(final Exception error) {
    SavedGamesHelper helper = (SavedGamesHelper) target;
    ActivityContext messenger = helper.handler;
    messenger.getClass();
    // The error itself is not examined. A failure message is posted to the UI thread first.
    ViewRunnable messageTask = new ViewRunnable(0, messenger, "Saved Game failed to load.");
    messenger.activity.runOnUiThread(messageTask);
    SearchStack loadListener = helper.snapshotBuffer;
    loadListener.getClass();
    // The second task is posted after the first. A null snapshot buffer throws at the check above,
    // after the message has already been posted.
    DispatchRunnable runnable = new DispatchRunnable(loadListener, 20);
    helper.activity.runOnUiThread(runnable);
  }

  @Override
  public void onComplete(final PendingTask task) {
    final Object local = target;
    switch (type) {
    case 14:
      {
        RemoteConfig config = (RemoteConfig) local;
        config.getClass();
        // Only a successful fetch loads both caches. A failed fetch does nothing and logs nothing.
        if (task.isSuccessful()) {
          ConfigClient client = config.client;
          PendingTask fetchedTask = client.fetchedCache.load();
          PendingTask activeTask = client.activeCache.load();
          CompletableTask bothTask = TaskUtils.whenBoth(fetchedTask, activeTask);
          TripleCallback callback = new TripleCallback(client, fetchedTask, activeTask, 8);
          // The callback runs on the client's executor once both cache loads finish. The success
          // message is logged right away, without waiting for them.
          bothTask.continueWith(client.executor, callback);
          Object[] args = new Object[0];
          config.logger.info("Firebase fetched successful", args);
        }
        return;
      }
      default:
      // Any other type completes the stored intent whatever the task's outcome.
      WakefulIntents.complete((Intent) local);
      return;
      
    }
  }

  @Override
  public Object then(final PendingTask task) throws IOException {
    ((TokenSource) target).getClass();
    CompletableTask completable = (CompletableTask) task;
    Object result;
    // The task is read under its own lock and must already be complete, otherwise checkState
    // throws IllegalStateException.
    synchronized (completable.lock) {
      Preconditions.checkState(completable.complete, "Task is not yet complete");
      if (completable.canceled) {
        throw new CancellationException("Task is already canceled.");
      }
      // An IOException failure is rethrown as it is, while other failures are wrapped in
      // TaskFailedException. Cancellation is checked before either.
      if (IOException.class.isInstance(completable.failure)) {
        throw IOException.class.cast(completable.failure);
      }
      Exception failure = completable.failure;
      if (failure != null) {
        throw new TaskFailedException(failure);
      }
      result = completable.result;
    }
    BaseBundle bundle = (Bundle) result;
    if (bundle == null) {
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }
    // A registration id wins over an unregistered value, and either is returned as the token.
    String token = bundle.getString("registration_id");
    if (token == null) {
      token = bundle.getString("unregistered");
      if (token == null) {
        String error = bundle.getString("error");
        // An error of "RST" becomes INSTANCE_ID_RESET. Any other error text becomes the message
        // itself, so error "TIMEOUT" throws IOException("TIMEOUT"). With no known key, a warning
        // is logged and SERVICE_NOT_AVAILABLE is thrown.
        if ("RST".equals(error)) {
          throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
          throw new IOException(error);
        }
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
      }
    }
    return token;
  }

  /**
   * Takes the target first and the type second, the reverse of the field order.
   */
  public CallbackHub(final Object target, final int type) {
    this.type = type;
    this.target = target;
  }
}
