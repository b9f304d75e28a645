package app.factory;

import javax.inject.Provider;

import accounts.AccountProvider;

import app.audio.SoundAssets;

import com.rensalix.sittuyin.GameController;
import com.rensalix.sittuyin.SittuyinGame;
import com.rensalix.sittuyin.SittuyinProviders;

import events.EventBus;

import exec.DelayedExecutor;

import focus.FocusTracker;

import app.game3.GameFlow;
import app.game3.GameStateHolder;
import app.game3.GameStarter;
import app.game3.ClockUpdater;


import input.InputController;
import input.InputSource;

import logging.LoggerFactory;

import messaging.CampaignSchedule;
import messaging.CampaignTimer;

import notify.EventNotifier;

import platform.Platform;

import play.PlayGamesClient;

import prefs.PreferencesConfig;
import prefs.PreferencesStore;

import app.promo.DeviceDetector;
import app.promo.KeyboardDetector;
import app.promo.StoreActions;

import routing.InputRouter;

import screens.BlankScreen;
import screens.LazyDialogHolder;
import screens.LazyScreenHolder;

import services.ServicesConfig;
import services.ServicesHelper;

import session.SessionMonitor;

import state.StateStore;
import state.StateSync;

import app.build.PlatformBinding;
import app.build.EventSource;

import time.Clock;

import android.app.Activity;
import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Provider that builds one of several bindings from two dependency providers, chosen by index. */
public final class PairFactory implements Provider {
  /**
   * index picks the binding that get() builds: 0 to 23 each map to one type, and any other value,
   * including a negative one, builds a PreferencesStore.
   */
  public final int index;
  public final Provider first;
  public final Provider second;

  public PairFactory(final Provider first, final Provider second, final int index) {
    this.index = index;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object get() {
    // Every call builds a new instance and resolves first, then second, again, so nothing is
    // shared between calls unless the providers share it.
    switch (index) {
    case 0:
      // Each cast must match what the provider returns; a mismatch throws ClassCastException when
      // get() runs, not when this factory is created.
      return new PlatformSession((Platform) first.get(), (SessionMonitor) second.get());
      case 1:
      return new UiMessenger((Activity) first.get(), (Executor) second.get());
      case 2:
      // Cases 2, 4 and 19 take the providers themselves rather than their values, so resolution is
      // left to the object being built.
      return new LazyScreenHolder(first, second);
      case 3:
      {
        // Both dependencies are resolved even though the screen does not take them.
        EventBus eventBus = (EventBus) first.get();
        StateStore stateStore = (StateStore) second.get();
        return new BlankScreen();
      }
      case 4:
      return new LazyDialogHolder(first, second);
      case 5:
      return new PlatformBinding((Platform) first.get(), (EventSource) second.get());
      case 6:
      return new SoundAssets((LoggerFactory) first.get(), (AssetManager) second.get());
      case 7:
      return new StateSync((EventBus) first.get(), (PlatformBinding) second.get());
      case 8:
      return new InputController((EventBus) first.get(), (InputSource) second.get());
      case 9:
      return new CampaignTimer((CampaignSchedule) first.get(), (Clock) second.get());
      case 10:
      return new DelayedExecutor((Executor) first.get(), (ScheduledExecutorService) second.get());
      case 11:
      return new ServicesHelper((LoggerFactory) first.get(), (ServicesConfig) second.get());
      case 12:
      return new FocusTracker((EventBus) first.get(), (StoreActions) second.get());
      case 13:
      return new GameStarter((ClockUpdater) first.get(), (EventBus) second.get());
      case 14:
      return new GameFlow((GameStateHolder) first.get(), (SittuyinGame) second.get());
      case 15:
      {
        // Both providers are resolved before the client is created, even though the client takes
        // neither.
        LoggerFactory loggerFactory = (LoggerFactory) first.get();
        AccountProvider accountProvider = (AccountProvider) second.get();
        PlayGamesClient client = new PlayGamesClient();
        loggerFactory.getLogger(PlayGamesClient.class);
        return client;
      }
      case 16:
      return new EventNotifier((EventBus) first.get(), (PlatformBinding) second.get());
      case 17:
      {
        InputRouter router = new InputRouter();
        if (first == null) {
          throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
        }
        if (second == null) {
          throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 2");
        }
        return router;
      }
      case 18:
      return new SittuyinGame((LoggerFactory) first.get(), (GameController) second.get());
      case 19:
      return new SittuyinProviders(first, second);
      case 20:
      return new DeviceDetector((Activity) first.get(), (LoggerFactory) second.get());
      case 21:
      return new KeyboardDetector((Activity) first.get(), (DeviceDetector) second.get());
      case 22:
      return new LoggerFactory((Platform) first.get(), (LogSink) second.get());
      case 23:
      return new SessionMonitor((StateStore) first.get(), (EventBus) second.get());
      // Reached for every index outside 0 to 23, so a mistyped index silently yields a
      // PreferencesStore.
      default:
      return new PreferencesStore((Context) first.get(), (PreferencesConfig) second.get());
      
    }
  }
}
