/*
 * Builds one of twenty-five products from two providers, chosen by index: cases 0 to 23 each name
 * a class, and any other index gives a PreferencesStore. Most cases resolve both providers on each
 * get() and pass the values, first then second, to a new object. Cases 2, 4 and 19 hand over the
 * providers themselves, so the product resolves them later. Case 17 resolves neither provider.
 * Each call builds a fresh product and nothing is cached.
 */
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


import app.theme.Binding;
import app.theme.ThemeKey;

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
import app.game.PauseDialogFactory;
import app.game.HelpMenuFactory;

import app.ops.ClientHolder;
import app.ops.SafeRunner;

import ads.AdFreeChecker;

import app.storage.ClockSource;
import app.storage.PrimitiveHolder;

import storage.Storage;
import storage.StorageBackend;

import time.Clock;

import logging.LogSink;

import android.app.Activity;
import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Provider that builds one of several bindings from two dependency providers, chosen by index. */
public final class PairFactory implements Provider {
  public final int index;
  public final Provider first;
  public final Provider second;

  /**
   * Neither provider is checked here. A null provider fails only when a case calls get() on it,
   * except in case 17, which checks both itself.
   */
  public PairFactory(final Provider first, final Provider second, final int index) {
    this.index = index;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object get() {
    switch (index) {
    case 0:
      return new PlatformSession((Platform) first.get(), (AdFreeChecker) second.get());
      case 1:
      return new ActivityContext((Activity) first.get(), (Executor) second.get());
      case 2:
      return new HelpMenuFactory(first, second);
      case 3:
      {
        // Both dependencies are resolved even though the screen does not take them.
        EventBus eventBus = (EventBus) first.get();
        // The casts still run, so a provider that supplies another type fails here with
        // ClassCastException even though both values are dropped.
        ClockSource stateStore = (ClockSource) second.get();
        return new BlankScreen();
      }
      case 4:
      return new PauseDialogFactory(first, second);
      case 5:
      return new Storage((Platform) first.get(), (StorageBackend) second.get());
      case 6:
      return new SoundAssets((LoggerFactory) first.get(), (AssetManager) second.get());
      case 7:
      return new PrimitiveHolder((EventBus) first.get(), (Storage) second.get());
      case 8:
      return new Binding((EventBus) first.get(), (ThemeKey) second.get());
      case 9:
      return new CampaignTimer((CampaignSchedule) first.get(), (Clock) second.get());
      case 10:
      return new DelayedExecutor((Executor) first.get(), (ScheduledExecutorService) second.get());
      case 11:
      return new SafeRunner((LoggerFactory) first.get(), (ClientHolder) second.get());
      case 12:
      return new FocusTracker((EventBus) first.get(), (StoreActions) second.get());
      case 13:
      return new GameStarter((ClockUpdater) first.get(), (EventBus) second.get());
      case 14:
      return new GameFlow((GameStateHolder) first.get(), (GameController) second.get());
      case 15:
      {
        LoggerFactory loggerFactory = (LoggerFactory) first.get();
        AccountProvider accountProvider = (AccountProvider) second.get();
        // The client is built before the logger call, and the logger that getLogger returns is not
        // kept. The account provider is resolved but not passed to the client.
        PlayGamesClient client = new PlayGamesClient();
        loggerFactory.getLogger(PlayGamesClient.class);
        return client;
      }
      case 16:
      return new EventNotifier((EventBus) first.get(), (Storage) second.get());
      case 17:
      {
        // The router is built before the null checks. Each check reports the 1-based position of
        // the missing provider, and neither provider is asked for a value.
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
      // This is the imported GameController, built from a logger factory and the game, not the
      // app.game4 class of the same name.
      return new GameController((LoggerFactory) first.get(), (SittuyinGame) second.get());
      case 19:
      return new SittuyinProviders(first, second);
      case 20:
      return new DeviceDetector((Activity) first.get(), (LoggerFactory) second.get());
      case 21:
      // The second value must be a DeviceDetector, the type that case 20 builds.
      return new KeyboardDetector((Activity) first.get(), (DeviceDetector) second.get());
      case 22:
      return new LoggerFactory((Platform) first.get(), (LogSink) second.get());
      case 23:
      return new AdFreeChecker((ClockSource) first.get(), (EventBus) second.get());
      // Every index outside 0 to 23, negative ones included, ends up here.
      default:
      return new PreferencesStore((Context) first.get(), (PreferencesConfig) second.get());
      
    }
  }
}
